package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The on-ramp link buying into the wallet's address on the network; a failure emits its error.
 */
class RampLinkUseCase(
    private val repository: TransferRepository2,
) : SuspendFunction<String, Any, RampRequest>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<String, Any>>, params: RampRequest) {
        when (val result = repository.requestRampLink(params.walletUuid, params.network)) {
            is Result2.Success -> collectData(collector, result.data.result)
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }
}
