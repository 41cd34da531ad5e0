/*
 * Closed range of Char values built on CharProgression, with start and end read from the
 * progression's first and last.
 */
package unnamed

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ClosedRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    /**
     * All empty ranges are equal whatever their bounds, while nonempty ones must match at both
     * ends.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Empty ranges hash to -1 to agree with equals, and 'a'..'c' gives 31 * 97 + 99 = 3106.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * first.code + last.code

    override fun toString(): String = "$first..$last"

    override fun isEmpty(): Boolean = first > last

    companion object {
        /** An empty range of values of type Char. */
        val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
