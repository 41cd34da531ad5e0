package unnamed

/**
 * Layout information for a single selection layout.
 */
class SingleSelectionLayout(
    val isStartHandle: Boolean,
    val info: SelectionInfo,
    // It is used to calculate value of `crossed`.
    val handle: Selection
) {
    /**
     * This is recomputed on each read. Start after end means crossed and equal offsets mean
     * collapsed, so 5..2 is CROSSED.
     */
    val crossing: CrossingState
        get() {
            return when {
                handle.start > handle.end -> CrossingState.CROSSED
                handle.start < handle.end -> CrossingState.NOT_CROSSED
                else -> CrossingState.COLLAPSED
            }
        }

    override fun toString(): String =
        "SingleSelectionLayout(isStartHandle=$isStartHandle, crossed=$crossing, info=\n\t$handle)"
}
