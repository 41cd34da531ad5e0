/*
 * Checks whether an address is trusted for a currency and network, and emits the answer as a
 * Boolean.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class P2pTransferUseCase(
    private val transferRepository: TransferRepository
) : UseCase<Boolean, String?, CheckTrustedAddressUseCaseData>() {

    override suspend fun factory(flowCollector: FlowCollector<Resource.ResourceState<Boolean, String?>>, params: CheckTrustedAddressUseCaseData) {
        // The params' currency and network fill the request's currencyCode and networkCode.
        val request = CheckTrustedAddressRequest(address = params.address, currencyCode = params.currency, networkCode = params.network)
        // A success missing the result or its isTrusted flag counts as not trusted, and a failure
        // emits null.
        when (val result = transferRepository.checkTrustedAddress(request)) {
            is Result2.Failed -> emitData(flowCollector, null)
            is Result2.Success -> collectData(flowCollector, result.data.result?.isTrusted ?: false)
        }
    }
}
