/*
 * Builds a recurring payment-by-link request from the use-case input, sends it through
 * fetchProfile and reports the outcome to the flow collector. A failure becomes a
 * PaymentByLinkErrorModel passed to emitData. A success maps the response's result into a
 * RecurrenceModel for collectData, and that model is null when the response carries no result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CreateRecurringPaymentUseCase(
    private val serviceCaller: ServiceCaller
) : PaginatedUseCaseBase<RecurrenceModel, PaymentByLinkErrorModel, CreateRecurringPaymentByLinkUseCaseData>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<RecurrenceModel, PaymentByLinkErrorModel>>, createData: CreateRecurringPaymentByLinkUseCaseData) {
        val createInvoiceByLink = RecurringPaymentByLinkRequest(
            merchant = createData.merchantUuid,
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
        when (val paymentByLink = serviceCaller.fetchProfile(createInvoiceByLink)) {
            is Result2.Failed -> emitData(
                collector,
                PaymentByLinkErrorModel(message = paymentByLink.businessError?.message)
            )
            is Result2.Success -> collectData(collector, paymentByLink.data.result?.let {
                RecurrenceModel(uuid = it.uuid, name = it.name, orderId = it.orderId, amount = it.amount,
                    currency = it.currency, urlCallback = it.urlCallback, url = it.url)
            })
        }
    }
}
