/*
 * Events handled by the payment currency selection dialog: query edits, dialog start with its
 * config, and a clicked currency.
 */
package unnamed

internal sealed interface PaymentCurrencySelectionEvent {

    data class SearchChanged(val query: String) : PaymentCurrencySelectionEvent

    data class DialogStarted(val config: DialogAction.PaymentCurrencySelection) : PaymentCurrencySelectionEvent

    /**
     * Carries its own callback, which takes a PaymentCurrencyDialogModel rather than the clicked
     * PaymentCurrencyModel.
     */
    data class PaymentCurrencyClicked(
        val paymentCurrency: PaymentCurrencyModel,
        val onSelected: (DialogAction.PaymentCurrencySelection.PaymentCurrencyDialogModel) -> Unit,
    ) : PaymentCurrencySelectionEvent
}
