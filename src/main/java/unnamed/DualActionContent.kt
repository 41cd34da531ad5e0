/*
 * Renders the transaction type buttons and passes the confirm and cancel callbacks to their
 * matching click slots.
 */
package unnamed

import androidx.compose.runtime.Composable

class DualActionContent(
    private val onConfirm: Callback<Unit>,
    private val onCancel: Callback<Unit>
) : ComposableContent2 {
    @Composable
    override fun render() {
        TransactionTypeButtons.Render(
            onConfirmClicked = onConfirm,
            onCancelClicked = onCancel
        )
    }
}
