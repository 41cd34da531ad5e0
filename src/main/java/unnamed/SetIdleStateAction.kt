/*
 * On invoke, notifies the close callback, then marks the menu Closed.
 */
package unnamed

class SetIdleStateAction(
    val stateHolder: ContextMenuViewState,
    val callback: CloseCallback
) : () -> Unit {
    override fun invoke() {
        // The callback runs while the state is still not Closed.
        callback.onClose()
        stateHolder.state.value = ContextMenuViewState.Status2.Closed.instance
    }
}
