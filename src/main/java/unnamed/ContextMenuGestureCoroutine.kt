/*
 * Opens the context menu from pointer gestures: the callback sets the shared state to Open at the
 * given position, and awaitEachGesture runs ContextMenuGestureBlock with it.
 */
package unnamed

internal class ContextMenuGestureCoroutine(
    private val gestureState: ContextMenuViewState,
) {

    suspend operator fun invoke(
        pointerInputScope: PointerInputScope,
    ) {
        // Updates the state to open the context menu
        val openMenu: (Offset) -> Unit = { position ->
            gestureState.state.value = ContextMenuViewState.Status2.Open(position)
        }
        pointerInputScope.awaitEachGesture(ContextMenuGestureBlock(openMenu, null))
    }
}
