/*
 * Turns the form's create data into an invoice-by-link request and sends it with serviceCaller. It
 * then emits the created payment or an error model into the flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Creates an invoice by link (v1/merchant/payment/create) from the form's data and emits the
 * created payment, or the server's error.
 */
class PaymentRequestFlowHandler(
    private val serviceCaller: ServiceCaller
) : FlowUseCase<PaymentDto, PaymentByLinkErrorModel, CreateInvoicePaymentByLinkUseCaseData>() {
    /**
     * FlowUseCase calls this with the collector the caller listens to, and each outcome is written
     * to that collector.
     */
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<PaymentDto, PaymentByLinkErrorModel>>,
        params: CreateInvoicePaymentByLinkUseCaseData
    ) {
        // Every field is copied one to one from params, and nothing is checked or changed here.
        val request = InvoicePaymentByLinkRequest(
            merchant = params.merchant,
            amount = params.amount,
            isSubtract = params.isSubtract,
            network = params.network,
            orderId = params.orderId,
            toCurrency = params.toCurrency,
            currency = params.currency,
            lifetime = params.lifetime,
        )
        // A failure is emitted as an error model carrying the server's business error message,
        // which is null when the server sent none. A success passes the payment found in
        // result.data.result.
        when (val result = serviceCaller.fetchFeed(request)) {
            is Result2.Failed -> emitData(collector, PaymentByLinkErrorModel(message = result.businessError?.message))
            is Result2.Success -> collectData(collector, result.data.result)
        }
    }
}
