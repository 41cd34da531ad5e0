/*
 * Declares id-and-key operations; b and d forward an Em3's b and a fields to c and f.
 */
package unnamed

import java.util.ArrayList

interface xP2 {
    fun a(): ArrayList<*>

    fun b(e: Em3): wP2 = e.run { c(b, a) }
    fun c(id: Int, key: String): wP2

    fun e(item: wP2)

    fun d(e: Em3) = e.run { f(b, a) }
    fun f(id: Int, key: String)

    fun g(name: String)
}
