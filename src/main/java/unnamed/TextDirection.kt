package unnamed

/**
 * A value class for the text direction
 *
 * The value is from [Ltr], [Rtl], [Content], [ContentOrLtr], [ContentOrRtl] or [Unspecified].
 */
@Suppress("INLINE_CLASS_DEPRECATED")
inline class TextDirection(@Suppress("unused") val value: Int) {
    override fun toString(): String {
        // Matches against the companion constants by value, so any other Int, such as 0 or 6,
        // prints "Invalid".
        return when (this) {
            Ltr -> "Ltr"
            Rtl -> "Rtl"
            Content -> "Content"
            ContentOrLtr -> "ContentOrLtr"
            ContentOrRtl -> "ContentOrRtl"
            Unspecified -> "Unspecified"
            else -> "Invalid"
        }
    }

    /**
     * Ltr to ContentOrRtl use 1 to 5, while Unspecified uses Int.MIN_VALUE, which none of the
     * others can equal.
     */
    companion object {
        /** The text direction is left-to-right. */
        val Ltr: TextDirection = TextDirection(1)

        /** The text direction is right-to-left. */
        val Rtl: TextDirection = TextDirection(2)

        /** The text direction is determined by the content. */
        val Content: TextDirection = TextDirection(3)

        /**
         * The text direction is the content direction. If the content direction is undetermined then
         * Ltr will be used.
         */
        val ContentOrLtr: TextDirection = TextDirection(4)

        /**
         * The text direction is the content direction. If the content direction is undetermined then
         * Rtl will be used.
         */
        val ContentOrRtl: TextDirection = TextDirection(5)

        /** The text direction is not specified. */
        val Unspecified: TextDirection = TextDirection(Int.MIN_VALUE)
    }
}
