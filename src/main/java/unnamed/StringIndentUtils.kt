package unnamed

/**
 * Utility functions for trimming the indentation and margins of strings.
 * Not meant to be instantiated, but to provide a namespace for the functions.
 */
open class StringIndentUtils protected constructor(): NodeBoundsResolver(0) {
    companion object {

        /**
         * Removes the minimal common indentation of the non-blank lines and drops a blank first and last line.
         *
         * @return the string with the extra indentation trimmed.
         */
        @JvmStatic
        fun trimIndent(s: String): String {
            // lines() splits on CRLF, LF and CR, and the result is joined with LF, so line endings
            // become LF.
            val lines = s.lines()
            // Blank lines do not count toward the minimum; with no non-blank line it is 0. Each
            // whitespace char counts as one, tabs included.
            val minimalIndentation = lines
                .filter { it.isNotBlank() }
                .map { line -> line.indexOfFirst { c -> !c.isWhitespace() }.let { idx -> if (idx == -1) line.length else idx } }
                .minOrNull() ?: 0
            val lastIndex = lines.lastIndex
            // Example: "\n    a\n      b\n" gives minimum 4 and returns "a\n  b". Inner blank
            // lines shorter than the minimum become empty.
            return lines.mapIndexedNotNull { index, line ->
                when {
                    (index == 0 || index == lastIndex) && line.isBlank() -> null // Exclude a blank first or last line
                    else -> line.drop(minimalIndentation) // Adjust other lines
                }
            }.joinToString("\n")
        }

        /**
         * Removes leading whitespace followed by the margin prefix `|` from every line and drops a blank
         * first and last line.
         *
         * @return the string with the margin trimmed.
         */
        @JvmStatic
        fun trimMargin(s: String): String {
            require("|".isNotBlank()) { "marginPrefix must be non-blank string." }
            // Only the first "|" after leading whitespace is removed; a line without it stays
            // unchanged, indentation included. Example: "  |a" becomes "a", " b" stays " b".
            return s.lines().let { lines ->
                lines.mapIndexedNotNull { index, line ->
                    when {
                        (index == 0 || index == lines.lastIndex) && line.isBlank() ->
                            null // Exclude a blank first or last line

                        else -> line.indexOfFirst { !it.isWhitespace() }
                            .let { marginStart -> if (marginStart == -1 || !line.startsWith("|", marginStart)) null else marginStart }
                            ?.let { marginIndex -> line.substring(marginIndex + "|".length) } ?: line
                    }
                }.joinToString("\n")
            }
        }



    }
}
