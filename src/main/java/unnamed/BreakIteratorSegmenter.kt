/*
 * Finds the text segment after or before an offset with the BreakIterator held in breakIterator,
 * and returns the range that getRange builds for it. breakIterator must be set before either
 * lookup runs on non-empty text, because both use it with !!. text is cast to String, so any other
 * text type throws. Empty text gives null.
 */
package unnamed

import java.text.BreakIterator

internal class BreakIteratorSegmenter(length: Int) : LineTextSource(length) {
    var breakIterator: BreakIterator? = null

    /**
     * A negative offset is clamped to 0, and an offset at or past the end gives null. The loop
     * then moves forward to the first boundary. For example, on text of length 10, a current of -3
     * starts the search at 0.
     */
    override fun following(current: Int): IntArray? {
        val string = text as String
        val length = string.length
        if (length > 0) {
            var startOffset = if (current < length) {
                if (current < 0) {
                    0
                } else {
                    current
                }
            } else {
                return null
            }
            val breakIterator = breakIterator!!
            while (!breakIterator.isBoundary(startOffset)) {
                startOffset = breakIterator.following(startOffset)
                if (startOffset == -1) return null
            }

            // The segment ends at the next boundary after the start; a result of -1 means no
            // boundary remains, so null is returned.
            val end = breakIterator.following(startOffset)
            if (end == -1) return null

            return getRange(startOffset, end)
        } else {
            return null
        }
    }

    /**
     * Mirrors following: an offset at or below 0 gives null, and an offset past the end is clamped
     * to the length. It moves back to a boundary, and the range runs from the previous boundary up
     * to that one.
     */
    override fun preceding(current: Int): IntArray? {
        val string = text as String
        val length = string.length
        if (length > 0) {
            var startOffset = if (current <= 0) {
                return null
            } else {
                if (current > length) length else current
            }
            val breakIterator = breakIterator!!
            while (!breakIterator.isBoundary(startOffset)) {
                startOffset = breakIterator.preceding(startOffset)
                if (startOffset == -1) return null
            }

            val precedingIndex = breakIterator.preceding(startOffset)
            if (precedingIndex == -1) return null

            return getRange(precedingIndex, startOffset)
        } else {
            return null
        }
    }

    companion object {
        var cachedInstance: BreakIteratorSegmenter? = null
    }
}
