package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Shows the dialog open on [handle], if any. The dialog may open the next one through its action
 * callback, and closes through dismiss.
 */
@Composable
fun DialogHost(handle: DialogHandle) {
    val action = handle.root.action ?: return
    val holder = remember(action) { dialogContentFor(action) }
    if (holder == null) {
        Logger.error("No dialog content for $action")
        return
    }
    holder.Content(
        onAction = { next -> handle.setCallback(next) },
        onDismiss = { handle.dismiss() },
    )
}

private fun dialogContentFor(action: DialogAction): DialogActionContent? = when (action) {
    is DialogAction.Confirmation -> ConfigRenderer(action)
    is DialogAction.DateSelection -> DateSelectionContentHolder(action)
    is DialogAction.WalletSelection -> WalletSelectionContent(action)
    is DialogAction.PaymentCurrencySelection -> ConfigurableSection(action)
    is DialogAction.TransactionsFilterDialog -> FilterSheetContent(action)
    // the payment history's filter is the transactions history's sheet on the same configs
    is DialogAction.PaymentsFilterDialog ->
        FilterSheetContent(DialogAction.TransactionsFilterDialog(action.chipsConfig, action.dateConfig, action.onApply))
    is DialogAction.FilterDialogWithConfig -> HistoryFilterTitleContent(action)
    is DialogAction.CreateMerchant -> CreateMerchantDialogContent(action)
    is DialogAction.ShowConfirmationDialog -> RefundCodeContent(action)
    is DialogAction.ShowSuccessDialog -> RefundSuccessContent(action)
    is DialogAction.DateRangeSelection -> DateRangeContentHolder(action)
    else -> null
}
