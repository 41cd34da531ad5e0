package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CreateRecurringPaymentUseCase(
    private val serviceCaller: ServiceCaller
) : PaginatedUseCaseBase<RecurrenceModel, PaymentByLinkErrorModel, CreateRecurringPaymentData>() {
    /**
     * Turns createData into a recurring payment-link request and emits either the created model or
     * an error.
     */
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<RecurrenceModel, PaymentByLinkErrorModel>>, createData: CreateRecurringPaymentData) {
        val createInvoiceByLink = RecurringPaymentByLinkRequest(
            description = createData.description,
            discountDays = createData.discountDays?.toIntOrNull(),
            name = createData.name,
            discountAmount = createData.discountAmount,
            amount = createData.amount,
            orderId = createData.orderId,
            currency = createData.currency,
            toCurrency = createData.toCurrency,
            network = createData.network,
            period = createData.period,
            urlCallback = createData.urlCallback,
            additionalData = createData.additionalData,
        )
        // A failure without a business error still emits an error, using a model with both fields
        // null.
        when (val paymentByLink = serviceCaller.createPaymentByLink(createInvoiceByLink)) {
            is Result2.Failed -> emitData(
                collector,
                paymentByLink.businessError ?: PaymentByLinkErrorModel(null, null)
            )
            is Result2.Success -> collectToUI(collector, paymentByLink.data)
        }
    }
}
