/*
 * Builds a static payment-link request from the link data and sends it through the service caller.
 * The answer becomes a response model on success or an error model carrying the server's message
 * on failure.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Creates a static wallet payment link (v1/merchant/wallet-address/create) and emits the created
 * wallet, or the server's error.
 */
class CryptoPaymentService(
    private val serviceCaller: ServiceCaller
) : FlowUseCase<StaticPaymentByLinkResponseModel, PaymentByLinkErrorModel, StaticPaymentLinkData>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<StaticPaymentByLinkResponseModel, PaymentByLinkErrorModel>>,
        params: StaticPaymentLinkData
    ) {
        val request = StaticPaymentByLinkRequest(
            currency = params.currency,
            merchant = params.merchant,
            network = params.network,
            orderId = params.orderId,
        )
        // A failure without a business error still emits an error model, with its message null.
        when (val result = serviceCaller.fetchComments(request)) {
            is Result2.Failed -> emitData(collector, PaymentByLinkErrorModel(message = result.businessError?.message))
            is Result2.Success -> collectData(collector, result.data.result.let {
                // The fields are passed by position, so this order must follow the model's
                // constructor.
                StaticPaymentByLinkResponseModel(it.uuid, it.walletUuid, it.address, it.currency, it.network,
                    it.orderId, it.url, it.turnover, it.turnoverUsd, it.merchant)
            })
        }
    }
}
