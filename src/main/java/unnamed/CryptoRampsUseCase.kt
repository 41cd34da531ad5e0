package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The names of the on-ramps that buy into the wallet on the network; a failure emits its error.
 */
class CryptoRampsUseCase(
    private val repository: PayoutRepository,
) : SuspendFunction<List<String>, Any, RampRequest>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<List<String>, Any>>, params: RampRequest) {
        when (val result = repository.requestCryptoRamps(params.walletUuid, params.network)) {
            is Result2.Success -> collectData(collector, result.data.result)
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }
}
