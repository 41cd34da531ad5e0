package unnamed

/**
 * Represents a selection between two anchors.
 */
internal data class Selection(
    val start: AnchorInfo,
    val end: AnchorInfo,
    /**
     * Indicates whether the left and right handles are crossed.
     */
    val handlesCrossed: Boolean
) {
    /**
     * One end of a selection: a direction and an offset within the selectable identified by
     * selectableId.
     */
    data class AnchorInfo(
        val direction: ui2,
        val offset: Int,
        val selectableId: Long
    )
}
