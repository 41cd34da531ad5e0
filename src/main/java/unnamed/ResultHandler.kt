package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResultHandler(
    private val repository: ApiClient,
) : SuspendFunction<List<ConfirmResult>, StakingFreezeErrorResponse, StakingConfirmRequestDomainModel>() {
    override suspend fun factory(
        scope: FlowCollector<Resource.ResourceState<List<ConfirmResult>, StakingFreezeErrorResponse>>,
        request: StakingConfirmRequestDomainModel,
    ) {
        val outcome = repository.submitRequest(request)
        // A failure without error details still emits StakingFreezeErrorResponse(null, null), so the scope
        // always receives a value.
        when (outcome) {
            is Result2.Failed -> emitData(scope, outcome.businessError ?: StakingFreezeErrorResponse(null, null))
            is Result2.Success -> collectData(scope, outcome.data)
        }
    }
}
