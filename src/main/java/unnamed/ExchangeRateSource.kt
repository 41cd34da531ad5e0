package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Asks the server whether the merchant's domain (or bot) now shows what the chosen way of
 * confirmation asks for (v1/merchant/settings/verify-domain/check): emits the server's answer.
 */
class ExchangeRateSource(
    private val repository: ApiRepository,
) : FlowUseCase<Boolean, String, MerchantSendToConfirmDomainRequest>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Boolean, String>>,
        params: MerchantSendToConfirmDomainRequest,
    ) {
        when (val result = repository.fetchPair(params.uuid, params.projectType)) {
            is Result2.Failed -> emitData(collector, result.businessError as? String)
            is Result2.Success -> emitValue(collector, result.data.result == true)
        }
    }
}
