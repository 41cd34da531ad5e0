/*
 * Short treated as unsigned from 0 to 65535.
 */
package unnamed

@JvmInline
value class UnsignedShort public constructor(private val value: Short) :
    Comparable<UnsignedShort> {

    override fun compareTo(other: UnsignedShort): Int {
        // Masking reads -1 as 65535, so it sorts above 1.
        return (value.toInt() and 0xFFFF).compareTo(other.value.toInt() and 0xFFFF)
    }

    override fun toString(): String = (value.toInt() and 0xFFFF).toString()
}
