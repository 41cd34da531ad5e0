/*
 * Fetches details for the given merchant id through the repository, then passes either the
 * returned data to collectData or the failure's business error to emitData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GetP2pProfileUseCase(private val repository: NetworkRequestHandler) : PaginatedUseCaseBase<P2pProfileModel, String, String>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<P2pProfileModel, String>>,
        merchantId: String
    ) {
        when (val response = repository.fetchDetails(merchantId)) {
            is Result2.Success -> collectData(collector, response.data)
            is Result2.Failed -> emitData(collector, response.businessError)
        }
    }
}
