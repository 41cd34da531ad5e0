/*
 * Passes a.a a reader of this state's anchors and a lambda that runs block in dragScope with the
 * anchor set it is given.
 */
package unnamed

suspend fun AnchorState<Any>.anchoredDragCoroutine(
    block: suspend AnchorDragScope.(AnchorSet) -> Unit,
) {
    androidx.compose.material3.internal.a.a(
        { anchors },
        { latestAnchors: AnchorSet -> block(dragScope, latestAnchors) },
    )
}
