/*
 * Wraps a Long read as unsigned 64-bit, for ordering and decimal printing.
 */
package unnamed

@JvmInline
value class UnsignedLong(val value: Long): Comparable<UnsignedLong> {
    override fun compareTo(other: UnsignedLong): Int {
        // Flipping the sign bit maps unsigned order onto signed order: -1, the largest unsigned
        // value, becomes Long.MAX_VALUE, and 0 becomes Long.MIN_VALUE.
        return (Long.MIN_VALUE xor value).compareTo(Long.MIN_VALUE xor other.value)
    }

    override fun toString(): String {
        // Prints the bits as unsigned base ten, so -1 prints as 18446744073709551615.
        return java.lang.Long.toUnsignedString(value, 10)
    }



}
