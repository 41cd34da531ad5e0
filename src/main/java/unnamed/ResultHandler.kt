package unnamed

class ResultHandler(
    private val repository: ApiClient,
) : SuspendFunction<List<ConfirmResult>, ErrorDetails, StakingConfirmRequestDomainModel>() {
    override suspend fun handle(
        scope: ResultCollector,
        request: StakingConfirmRequestDomainModel,
    ) {
        val outcome = repository.submitRequest(request)
        // A failure without error details still emits ErrorDetails(null, null), so the scope
        // always receives a value.
        when (outcome) {
            is Outcome.Failure -> emitData(scope, outcome.error() ?: ErrorDetails(null, null))
            is Outcome.Success -> collectData(scope, outcome.data)
        }
    }
}
