/*
 * Renders the invoice action menu. The remaining items come from the current UI state, and each
 * menu action is wired to the matching handler on the view model.
 */
package unnamed

import androidx.compose.runtime.Composable

class InvoiceActionsContent(
    val viewModel: InvoiceDetailsActions,
    val uiState: LazyValue2<InvoiceDetailsState>,
) : ComposableContent2 {
    @Composable
    override fun render() {
        ActionMenuList.MenuItems(
            actions = uiState.value.remainingItems,
            handleRefundPayment = viewModel::onRefundPaymentClick,
            markAsPaid = viewModel::markInvoiceAsPaid,
            handleWebhooksNavigation = viewModel::handleWebhooksNavigation,
            resendWebhookLogs = viewModel::resendWebhookLogs,
            cancelPayment = viewModel::cancelPayment,
        )
    }
}
