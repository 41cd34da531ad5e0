/*
 * Use case that sends the query state's values through the repository's sendList. It passes a
 * failure's businessError to emitData, or a success's data to collectData, using the given
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SearchInvoker(
    val repository: ServiceClient
) : PaginatedUseCaseBase<List<q20>, String, QueryState>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<q20>, String>>,
        params: QueryState
    ) {
        val values = params.values
        when (val result = repository.sendList(values)) {
            is Result2.Failed -> emitData(collector, result.businessError)
            is Result2.Success -> collectData(collector, result.data)
        }
        return Unit
    }

}
