/*
 * Converts any Number to Int; for example, 2.9 becomes 2.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object NumberToIntFunction : Lambda<Int>(1), Function1<Number, Int> {
    override fun invoke(value: Number): Int {
        return value.toInt()
    }
}
