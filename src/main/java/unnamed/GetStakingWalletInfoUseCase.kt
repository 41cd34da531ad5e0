/*
 * Fetches a StakedDto by id through ApiClient and passes it to the flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GetStakingWalletInfoUseCase(
    val repository: ApiClient,
) : FlowUseCase<StakedDto, String, String>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<StakedDto, String>>,
        id: String,
    ) {
        // Success passes the nested result on; a failure emits null and keeps none of the
        // failure's detail.
        when (val result = repository.fetchById(id)) {
            is Result2.Success -> collectData(collector, result.data.result)
            is Result2.Failed -> emitData(collector, null)
        }
    }
}
