/*
 * Shows the payments filter dialog by placing DialogBody inside DialogHost and handing the same
 * enabled call to both.
 */
package unnamed

import androidx.compose.runtime.Composable

object DialogContainer {
    @Composable
    fun DialogContent(
        flow: DialogAction.PaymentsFilterDialog,
        enabled: Call<Unit>,
        onClick: ClickHandler,
        callback: (Any?) -> Unit,
    ) {
        DialogHost(
            enabled = enabled,
        ) {
            DialogBody(onClick, flow, enabled, callback)
        }
    }
}
