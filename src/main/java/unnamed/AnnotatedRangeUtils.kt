package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * Container for the utils to work with AnnotatedString spans.
 */
object AnnotatedRangeUtils {
    // Empty formatted text
    val EMPTY = FormattedText(6, "", null)

    /**
     * Takes a list of [ranges][FormattedText.Range] and produces a new list with the ranges clipped to fit inside
     * [start, end) and translated so that `start` is at position `0`.
     */
    fun <T : Any?> filterRanges(
        list: List<FormattedText.Range<T>>?,
        start: Int,
        end: Int
    ): ArrayList<FormattedText.Range<T>>? {
        // This check runs before the null check, so an inverted range throws even when list is
        // null.
        require(start <= end) { "start ($start) should be less than or equal to end ($end)" }
        if (list == null) return null
        val filteredRanges = ArrayList(
            list.filter { range -> rangesOverlap(start, end, range.start, range.end) }
        )
        val transformedRanges = ArrayList(
            filteredRanges.map { range ->
                range.copy(
                    start = range.start.coerceAtLeast(start) - start,
                    end = range.end.coerceAtMost(end) - start
                )
            }
        )
        // An empty result is returned as null, the same as a null input.
        return if (transformedRanges.isNotEmpty()) transformedRanges else null
    }

    /**
     * Takes the style [ranges][FormattedText.Range] of [str] that overlap [i, i2) and produces a new list with
     * them clipped to that range so the beginning of the range starts at index `0`. The original list is
     * returned when the range covers the whole text.
     */
    fun sliceRanges(
        str: FormattedText,
        i: Int,
        i2: Int
    ): List<FormattedText.Range<TextStyleSpec>>? {
        // An empty range such as [4, 4) returns null before the styles are read. list holds the
        // start index.
        val list = i.takeIf { it != i2 } ?: return null
        val spans = str.styles ?: return null
        // A slice from 0 that reaches the end of the text returns the same list instance.
        if (list == 0 && i2 >= str.text.length) return spans
        val filterNotNull = spans.filter { range -> rangesOverlap(list, i2, range.start, range.end) }
        // Example: a range 3..8 sliced to [5, 10) becomes 0..3.
        return filterNotNull.map { range ->
            FormattedText.Range(
                start = range.start.coerceIn(list, i2) - list,
                end = range.end.coerceIn(list, i2) - list,
                item = range.item
            )
        }
    }

    /**
     * True if the range between start0 and end0 intersects the range between start1 and end1, or if one
     * range contains the other and, when they share their end, both or neither of them are empty.
     */
    fun rangesOverlap(
        start0: Int,
        end0: Int,
        start1: Int,
        end1: Int
    ): Boolean {
        // The comparison is strict, so ranges that only touch, like [0,3) and [3,5), don't
        // intersect.
        val intersect = max(start0, start1) < min(end0, end1)
        // Containment counts when the ends differ, or when both ranges are equally empty. An empty
        // (1,1) inside (0,2) counts, (2,2) against (0,2) does not, and (2,2) against (2,2) does.
        val index0 = start0 <= start1 && end1 <= end0 && (end0 != end1 || (start1 == end1) == (start0 == end0))
        val index1 = start1 <= start0 && end0 <= end1 && (end1 != end0 || (start0 == end0) == (start1 == end1))
        return intersect || index0 || index1
    }
}
