package unnamed

import com.belvirel.corenavigation.Screen

// Bound reference that opens the webhook logs for the current invoice, if there is one.
class WebhookLogsAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : WN0(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        // Any other receiver type throws ClassCastException here.
        val viewModel = receiver as PaymentDetailsViewModel
        // Without an invoice id nothing is sent, so the tap does nothing.
        viewModel.invoiceId?.let { id ->
            viewModel.sendAction(WebhookLogsOpened(Screen.WebhookLogs(id)))
        }
    }
}
