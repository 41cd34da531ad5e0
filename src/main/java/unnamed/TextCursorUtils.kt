/*
 * Picks a cursor anchor for a grapheme index. a is used when a neighbouring index lies on the same
 * line according to f, and j is used otherwise; empty text always uses j.
 */
package unnamed

internal fun tT2.resolveCursorAnchor(graphemeIndex: Int): CursorAnchor {
    val text = a

    if (text.a.a.isEmpty()) {
        return j(graphemeIndex)
    }

    val line = this.f(graphemeIndex)
    val verticalCursorCorrectionNeeded = (
            (graphemeIndex != 0 && line == this.f(graphemeIndex - 1)) ||
                    (graphemeIndex != text.a.a.length && line == this.f(graphemeIndex + 1))
            )

    if (verticalCursorCorrectionNeeded) {
        return a(graphemeIndex)
    }

    return j(graphemeIndex)
}
