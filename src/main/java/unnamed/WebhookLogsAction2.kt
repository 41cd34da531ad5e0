/*
 * Acts as a zero-argument callable bound to a PaymentDetailsViewModel receiver. Invoking it sends
 * a WebhookLogsOpened effect for the view model's invoice, or does nothing when invoiceId is null,
 * and always returns Unit.
 */
package unnamed

import com.belvirel.corenavigation.Screen

internal class WebhookLogsAction2 : FunctionReferenceBase, ResultSupplier<Any> {
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags)

    override fun invoke(): Any {
        val viewModel = this.receiver as PaymentDetailsViewModel
        val invoiceId = viewModel.invoiceId
        if (invoiceId != null) {
            viewModel.sendEffect(WebhookLogsOpened(Screen.WebhookLogs(invoiceId)))
        }
        return Unit
    }
}
