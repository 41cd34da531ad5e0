/*
 * Closing callback for a context menu: it dismisses through dismissAction first, then sets the
 * menu state to Closed.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SetIdleStateLambda (
    val stateHolder: ContextMenuViewState,
    val dismissAction: DismissAction
) : Lambda<Unit>(0), ResultSupplier<Unit> {

    override fun invoke() {
        dismissAction.dismiss()
        val closed = ContextMenuViewState.Status.Closed
        stateHolder.state.value = closed
    }

}
