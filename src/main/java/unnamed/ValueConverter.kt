/*
 * Converts values of T to and from Float; the reverse conversions may return null.
 */
package unnamed

interface ValueConverter<T> {

    val maxValue: Float

    val minValue: Float

    fun toFloat(amount: T): Float

    fun fromFloatNoFlag(value: Float): T?

    fun isValid(value: T): Boolean

    fun fromFloat(value: Float, minusZero: Boolean): T?
}
