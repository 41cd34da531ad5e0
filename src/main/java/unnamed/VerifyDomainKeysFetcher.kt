package unnamed

import kotlinx.coroutines.flow.FlowCollector

class VerifyDomainKeysFetcher(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<List<ContentType>, String, String>() {
    override suspend fun factory(emit: FlowCollector<Resource.State<List<ContentType>, String>>, params: String) {
        // A failed fetch emits an error with no message; success hands the list to collectData.
        when (val response = repository.fetchByName(params)) {
            is Outcome.Failure -> emitError(emit, null)
            is Outcome.Success -> collectData(emit, response.data)
        }
    }
}
