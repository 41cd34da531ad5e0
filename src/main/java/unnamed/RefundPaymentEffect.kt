package unnamed

/**
 * What the refund form's view model asks of the form: open the code step the server asked for
 * ([refundModel], a confirmation of codes), or, once the codes passed, the success dialog.
 */
sealed interface RefundPaymentEffect {
    data class ShowConfirmationDialog(
        val isNetworkConfirmation: Boolean,
        val refundModel: DialogAction.Confirmation,
        val fromWithdrawalId: String?,
    ) : RefundPaymentEffect

    data class ShowSuccessDialog(val isPayoutSuccess: Boolean) : RefundPaymentEffect
}
