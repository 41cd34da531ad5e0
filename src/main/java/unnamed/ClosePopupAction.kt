/*
 * When invoked, closes the anchored drawer in scope, but only if enabled is true and confirmChange
 * allows the Closed position.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ClosePopupAction(
    private val enabled: Boolean,
    private val state: AnchoredDrawerState,
    private val scope: TaskScope
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        if (enabled && state.anchoredState.confirmChange.invoke(DrawerPosition.Closed)) {
            CoroutineStarter.launch(scope, null, null, CloseDrawerSuspend(state, null), 3)
        }
    }
}
