/*
 * Finds the word next to a text offset, going forward or back, by walking a BreakIterator over the
 * base class's text. Only boundaries that start or end a run of letters or digits are kept. Both
 * finders return range() or null, and breakIterator must be assigned before either is called.
 */
package unnamed

import java.text.BreakIterator

internal final class WordBoundarySegmenter(kind: Int) : LineTextSource(kind) {
    lateinit var breakIterator: BreakIterator;

    companion object {
        @JvmField
        var sharedInstance: WordBoundarySegmenter? = null;
    }
/**
 * Empty text, or an offset at or past the end, gives null, and a negative offset starts at 0. In
 * "hi there" from 2, the loop moves to 3; if the next boundary is 8, the result spans 3 to 8.
 */
override fun findFollowingWordRange(offset: Int): IntArray? {
    var offset:Int = offset;
    val length:Int = (text as String).length;
    if (length <= 0) {
        return null;
    }
    if (offset >= length) {
        return null;
    }
    if (offset < 0) {
        offset = 0;
    }
    // advance until the offset sits on the start of a word
    while (!isWordChar(offset) && (!isWordChar(offset) || (offset != 0 && isWordChar(offset - 1)))) {
        offset = breakIterator.following(offset);
        if (offset == -1) {
            return null;
        }
    }
    val following:Int = breakIterator.following(offset);
    // The span counts only if that boundary really closes a word.
    if (following == -1 || !isWordEnd(following)) {
        return null;
    }
    return range(offset, following);
}
override fun findPrecedingWordRange(offset: Int): IntArray? {
    var offset:Int = offset;
    val length:Int = (text as String).length;
    if (length <= 0) {
        return null;
    }
    if (offset <= 0) {
        return null;
    }
    if (offset > length) {
        offset = length;
    }
    // step back until the offset sits on the end of a word
    while (offset > 0 && !isWordChar(offset - 1) && !isWordEnd(offset)) {
        offset = breakIterator.preceding(offset);
        if (offset == -1) {
            return null;
        }
    }
    val preceding:Int = breakIterator.preceding(offset);
    // Rejects a start that is not a letter or digit, or that sits inside a word.
    if (preceding == -1 || !isWordChar(preceding) || (preceding != 0 && isWordChar(preceding - 1))) {
        return null;
    }
    return range(preceding, offset);
}
    fun isWordEnd(offset: Int): Boolean {
        if (offset > 0 && isWordChar(offset - 1)) {
            if (offset == (text as String).length || !isWordChar(offset)) {
                return true;
            }
        }

        return false;
    }

    fun isWordChar(offset: Int): Boolean {
        val result: Boolean;
        if (offset >= 0 && offset < (text as String).length) {
            result = Character.isLetterOrDigit((text as String).codePointAt(offset));
        } else {
            result = false;
        }

        return result;
    }
}
