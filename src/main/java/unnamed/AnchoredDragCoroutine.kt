package unnamed

internal class AnchoredDragCoroutine(
    private val draggableState: AnchoredDragBlock,
    private val anchorState: AnchoredDragState<Any>,
) {
    /**
     * Each run receives the nested scroll connection and the current anchors. The call suspends
     * until restartOnChange returns.
     */
    suspend fun anchoredDrag() {
        // Restarts the drag block whenever the anchors change
        FlowUtils.restartOnChange(
            { anchorState.getAnchors() },
            { anchors -> draggableState(anchorState.nestedScrollConnection, anchors) },
        )
    }
}
