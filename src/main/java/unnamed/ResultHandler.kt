package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResultHandler(
    private val repository: ApiClient,
) : SuspendFunction<List<ConfirmResult>, ErrorDetails, StakingConfirmRequestDomainModel>() {
    override suspend fun factory(
        scope: FlowCollector<Resource.ResourceState<List<ConfirmResult>, ErrorDetails>>,
        request: StakingConfirmRequestDomainModel,
    ) {
        val outcome = repository.submitRequest(request)
        // A failure without error details still emits ErrorDetails(null, null), so the scope
        // always receives a value.
        when (outcome) {
            is Result2.Failed -> emitData(scope, outcome.businessError ?: ErrorDetails(null, null))
            is Result2.Success -> collectData(scope, outcome.data)
        }
    }
}
