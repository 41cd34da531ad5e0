/*
 * Holds the payment screen state and derives, from the payment model, which invoice actions are
 * offered, split into those shown directly and the rest behind MORE.
 */
package unnamed

data class PaymentState(
    val isError: Boolean,
    val isLoading: Boolean,
    val payment: WalletPaymentUiModel,
    val cancelTime: TimeInterval?,
    val fields: List<FieldParams>,
    val isRefundPaymentShown: Boolean
) {
    val summaryItems: List<InvoiceAction>
    val remainingItems: List<InvoiceAction>

    init {
        val paymentModel = payment.model
        // List order sets display order; nullable flags are compared with true, so a null flag
        // hides its action.
        val actions = listOfNotNull(
            InvoiceAction.REFUND.takeIf { paymentModel.isRefundable == true },
            InvoiceAction.INVOICE_HAS_BEEN_PAID.takeIf {
                paymentModel.paymentStatus == InvoiceStatus.WRONG_AMOUNT_WAITING
            },
            InvoiceAction.RESEND_WEBHOOK.takeIf { paymentModel.canResendWebhook == true },
            InvoiceAction.CANCEL_PAYMENTS.takeIf {
                val recurrence = paymentModel.recurrence
                recurrence != null &&
                    recurrence.status != InvoiceStatus.CANCEL_BY_MERCHANT &&
                    paymentModel.status != InvoiceStatus.FAIL
            },
            InvoiceAction.WEBHOOK_LOGS.takeIf { paymentModel.webhookLogsAvailable == true }
        )

        // Up to two actions are shown directly; with more, only the first is shown, followed by MORE.
        val size = actions.size
        // Example: REFUND, RESEND_WEBHOOK and WEBHOOK_LOGS give a summary of REFUND and MORE, and
        // remaining RESEND_WEBHOOK and WEBHOOK_LOGS; with two actions both are shown and none
        // remain.
        summaryItems = if (size in 0..2) actions else actions.take(1) + InvoiceAction.MORE
        remainingItems = actions - summaryItems.toSet()
    }

    override fun toString(): String =
        "State(isError=$isError, isLoading=$isLoading, payment=$payment, cancelTime=$cancelTime, " +
            "fields=$fields, isRefundPaymentShown=$isRefundPaymentShown)"
}
