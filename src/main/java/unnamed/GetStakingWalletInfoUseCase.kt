package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GetStakingWalletInfoUseCase(
    val repository: ApiClient,
) : FlowUseCase<WalletStakingInfo, String, String>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<WalletStakingInfo, String>>,
        id: String,
    ) {
        // Every failure emits an error with a null payload, so no details from Result.Failed reach
        // the collector.
        when (val result = repository.fetchById(id)) {
            is Result.Success -> emitValue(collector, result.data)
            is Result.Failed -> emitData(collector, null)
        }
    }
}
