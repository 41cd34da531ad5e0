package unnamed

class SelectionInfo constructor(
    val start: Int, val end: Int, val prevOffset: Int,
    val text: TextLayout
) {
    // Anchors [offset] on the position resolved from [text]; the selectable id is always 1.
    fun createAnchor(offset: Int): TextSelection.AnchorInfo {
        val anchor = TextCursorUtils.resolveCursorAnchor(text, offset)
        return TextSelection.AnchorInfo(anchor, offset, 1L)
    }

    /**
     * Anchors for start and end are resolved again on each call, and id is printed as 1, matching
     * createAnchor.
     */
    override fun toString(): String = "SelectionInfo(id=" +
            "1, range=($start-${TextCursorUtils.resolveCursorAnchor(text, start)}," +
            "$end-${TextCursorUtils.resolveCursorAnchor(text, end)}), " +
            "prevOffset=$prevOffset)"
}
