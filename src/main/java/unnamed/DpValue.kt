/*
 * Wraps a float dimension. It compares by its float value and prints NaN as Dp.Unspecified.
 */
package unnamed

@JvmInline
value class DpValue(val value: Float) : Comparable<DpValue> {

    override operator fun compareTo(other: DpValue): Int = value.compareTo(other.value)

    override fun toString(): String {
        return if (value.isNaN()) "Dp.Unspecified" else "${value}.dp"
    }
}
