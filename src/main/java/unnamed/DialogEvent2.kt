package unnamed

internal sealed interface DialogEvent2 {

    data class SearchChanged(val query: String) : DialogEvent2

    data class DialogStarted(val config: DialogAction.PaymentCurrencySelection) : DialogEvent2

    /**
     * Two events are equal only when their onSelected values are equal too.
     */
    data class PaymentCurrencyClicked(
        val paymentCurrency: PaymentCurrencyModel,
        val onSelected: (DialogAction.PaymentCurrencySelection.PaymentCurrencyDialogModel) -> Unit,
    ) : DialogEvent2
}
