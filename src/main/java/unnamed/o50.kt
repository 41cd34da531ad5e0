/*
 * Declares p and q0; o83 passes the shared o50.a.a to a context get call.
 */
package unnamed

import kotlin.coroutines.Continuation

interface o50 : I80.b {
    fun p(target: n50): Vr0

    fun q0(continuation: Continuation<*>)

    class a : I80.c<o50> {
        companion object {
            @JvmField
            val a: o50.a = o50.a()
        }
    }
}
