/*
 * Function whose behaviour is fixed at construction by kind: it casts target and p1 to that kind's
 * types and returns Unit or an X70.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Lambda

class SwitchFunction1(private val target: Any?, private val kind: Int) : Function1<Any?, Any?>, Lambda<Any?>(1) {
    override fun invoke(p1: Any?): Any {
        // p1 must fit the kind or the cast throws: for 0 a non-null IL1, for 1 a ks0 or null,
        // otherwise an IOException or null.
        when (kind) {
            0 -> {
                @Suppress("unused", "UNUSED_VARIABLE")
                val pressOffset = (p1 as IL1).a

                run {
                    (target as PW).I?.invoke()
                }
                return Unit
            }
            1 -> {
                val it = p1 as ks0?
                run {
                    return X70(target as JS2)
                }
            }
            else -> {
                val e = p1 as IOException?
                run {
                    (target as Rr0).k = true
                }
                return Unit
            }
        }
    }
}
