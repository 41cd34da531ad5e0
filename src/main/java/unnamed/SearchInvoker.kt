package unnamed

class SearchInvoker(
    val repository: ServiceClient
) : PaginatedUseCaseBase<List<q20>, String, QueryState>() {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        params: QueryState
    ): Any {
        val values = params.values
        // A failure emits its business error and a success forwards the data to collectData. Both
        // branches return Unit.
        when (val result = repository.sendList(values)) {
            is Result2.Failed -> emitData(collector, result.businessError)
            is Result2.Success -> collectData(collector, result.data)
        }
        return Unit
    }

}
