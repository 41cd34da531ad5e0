package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Creates a merchant's project (name, URL, integration type); a refusal gives the server's message. */
class CreateNewMerchantProjectUseCase(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<Unit, String, MerchantProjectCreateRequest>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, String>>,
        params: MerchantProjectCreateRequest
    ) {
        when (val result = repository.sendEvent(params)) {
            is Result2.Success -> emitValue(collector, Unit)
            is Result2.Failed -> emitData(collector, (result.businessError as? CreateNewMerchantProjectErrorResponse)?.message)
        }
    }
}
