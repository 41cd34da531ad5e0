package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The staking overview (v2/staking/info): the offers, what the user has staked per coin and the
 * user's totals. A failed request emits a failure without a message.
 */
class GetStakingInfoUseCase(
    private val repository: ApiClient,
) : SuspendFunction<StakingOverviewDto, String, Unit>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<StakingOverviewDto, String>>, params: Unit) {
        when (val result = repository.fetchAll()) {
            is Result2.Failed -> emitData(collector, null)
            is Result2.Success -> collectData(collector, result.data.serviceHolder)
        }
    }
}
