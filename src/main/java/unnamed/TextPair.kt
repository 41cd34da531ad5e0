/*
 * Closed family of two-string pairs that differ only in how they render. ColonTextPair joins the
 * parts with a colon, ConcatTextPair joins them directly, and toString returns render for both.
 * Each subclass compares equal only to its own class with both strings equal.
 */
package unnamed

sealed class TextPair {
    class ColonTextPair(private val first: String, private val second: String) : TextPair() {
        override fun render(): String = buildString {
            append(first)
            // For example, "a" and "b" render as a:b.
            append(':')
            append(second)
        }

        /**
         * Combines the hashes as first * 31 + second, consistent with equals; a ColonTextPair and
         * a ConcatTextPair with the same strings hash alike but are never equal.
         */
        override fun hashCode(): Int {
            return first.hashCode() * 31 + second.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColonTextPair) return false
            if (first != other.first) return false
            return second == other.second
        }
    }

    class ConcatTextPair(private val first: String, private val second: String) : TextPair() {
        override fun render(): String = buildString {
            append(first)
            // For example, "a" and "b" render as ab.
            append(second)
        }

        override fun hashCode(): Int {
            return first.hashCode() * 31 + second.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConcatTextPair) return false
            if (first != other.first) return false
            return second == other.second
        }
    }

    abstract fun render(): String

    /**
     * Final, so no subclass can give toString a text other than render.
     */
    final override fun toString(): String = render()
}
