/*
 * Finds line bounds in the text held in a, with '\n' as the only separator. e searches forward
 * from an offset and g searches backward, and each passes the start and end it finds to f. Each
 * returns null when no line is left in that direction. isStartOfLine and isEndOfLine define a line
 * as a run of non-newline characters, so both searches step over newlines that bound nothing.
 */
package unnamed

class LineBoundaryIterator(kind: Int) : P0(kind) {

    /**
     * Example: for "ab\n\ncd" with offset 2, indexes 2 and 3 are newlines, so lineStart becomes 4;
     * lineEnd then runs to 6, and the bounds are 4 and 6.
     */
    override fun e(startOffset: Int): IntArray? {
        val text = a as String
        val textLength = text.length

        return when {
            textLength <= 0 || startOffset >= textLength -> null
            else -> {
                // A negative offset is raised to 0. An offset inside a line is kept as is, so the
                // bounds start there and not at the line's first character.
                var lineStart = startOffset.coerceAtLeast(0)

                while (lineStart < textLength) {
                    if ((text[lineStart] == '\n') && !isStartOfLine(lineStart))
                        lineStart++ // Skip line feeds that do not start a line.
                    else
                        break
                }

                when {
                    lineStart >= textLength -> null
                    else -> {
                        // A line holds at least one character, so the end search begins one past
                        // the start.
                        var lineEnd = lineStart + 1
                        while (lineEnd < textLength) {
                            if (!isEndOfLine(lineEnd))
                                lineEnd++ // Find the end of the line.
                            else
                                break
                        }
                        f(lineStart, lineEnd)
                    }
                }
            }
        }
    }

    /**
     * Example: for "ab\n\ncd" with offset 4, lineEnd steps back to 2 past both newlines, and
     * lineStart walks back to 0, so the bounds are 0 and 2.
     */
    override fun g(startOffset: Int): IntArray? {
        val text = a as String
        val textLength = text.length

        return when {
            textLength <= 0 || startOffset <= 0 -> null
            else -> {
                // An offset past the end is clamped to the text length.
                var lineEnd = if (startOffset > textLength) textLength else startOffset

                // Skip line feeds that do not end a line.
                while (lineEnd > 0) {
                    if (text[lineEnd - 1] != '\n' || isEndOfLine(lineEnd))
                        break
                    else lineEnd--
                }

                when {
                    // This is null when only newlines come before the offset.
                    lineEnd <= 0 -> null
                    else -> {
                        var lineStart = lineEnd
                        lineStart--
                        while (lineStart > 0) {
                            if (!isStartOfLine(lineStart))
                                lineStart--
                            else
                                break
                        }
                        f(lineStart, lineEnd)
                    }
                }
            }
        }
    }

    /**
     * True just after a non-newline character when the text ends there or a newline follows. Index
     * 0 and any index right after a newline never end a line.
     */
    fun isEndOfLine(index: Int): Boolean {
        val text = a as String
        val length = text.length

        return when {
            index <= 0 -> false
            text[index - 1] == '\n' -> false
            index == length -> true
            text[index] == '\n' -> true
            else -> false
        }
    }

    fun isStartOfLine(index: Int): Boolean {
        // A line start is a non line break character at the start of the text or
        // following a line break character.
        val text = a as String

        // index must lie inside the text, because text[index] is read before anything else.
        return when {
            text[index] == '\n' -> false
            index == 0 -> true
            text[index - 1] == '\n' -> true
            else -> false
        }
    }

    companion object {
        var instance: LineBoundaryIterator? = null
    }

}
