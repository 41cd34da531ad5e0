/*
 * Dialog events: show a confirmation dialog with its config, or close with an invoice status,
 * where isRefundable defaults to false.
 */
package unnamed

sealed interface DialogEvent3 {
    data class ShowConfirmationDialog(
        val config: DialogAction.Confirmation
    ) : DialogEvent3

    data class Close(
        val paymentStatus: InvoiceStatus,
        val isRefundable: Boolean = false
    ) : DialogEvent3
}
