package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

/**
 * The merchant's auto-convert pairs: for each incoming coin the coins it may be converted to;
 * enabledCount counts the coins with at least one conversion switched on.
 */
class FetchNetworksUseCase(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<ConvertPairsModel, String, String>() {

    override suspend fun factory(
        collector: FlowCollector<ResourceState<ConvertPairsModel, String>>,
        param: String
    ) {
        when (val result = repository.requestCount(param)) {
            is Result2.Success -> collectData(collector, result.data.result.let { pairs ->
                ConvertPairsModel(ArrayList(pairs), pairs.count { pair -> pair.to.any { it.isEnabled == true } })
            })
            is Result2.Failed -> emitData(collector, result.businessError as String?)
        }
    }
}
