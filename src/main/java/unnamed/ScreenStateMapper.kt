package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Queries the repository by name and passes the outcome to the collector.
 *
 * @property repository query interface
 */
class ScreenStateMapper(
    val repository: ServiceClient
) : PaginatedUseCaseBase<List<Wallet2>, String, QueryParams>() {

    /**
     * A failure reaches the collector as its business error and a success as data, so neither
     * outcome throws here.
     */
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<List<Wallet2>, String>>, params: QueryParams) {
        val name = params.name
        when (val result = repository.queryByName(name)) {
            is Result2.Failed -> emitData(collector, result.businessError)
            is Result2.Success -> collectData(collector, result.data)
        }
    }
}
