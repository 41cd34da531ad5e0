package unnamed

import kotlinx.coroutines.flow.FlowCollector

class VerifyDomainKeysFetcher(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<List<ContentType>, String, String>() {
    override suspend fun factory(emit: FlowCollector<Resource.ResourceState<List<ContentType>, String>>, params: String) {
        // A failed fetch emits an error with no message; success hands the list to collectData.
        when (val response = repository.fetchByName(params)) {
            is Result2.Failed -> emitData(emit, null)
            is Result2.Success -> collectData(emit, response.data)
        }
    }
}
