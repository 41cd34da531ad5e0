package unnamed

import kotlinx.coroutines.flow.FlowCollector

import unnamed.Resource.ResourceState

class SetRegionUseCase(
    private val repository: WalletRepository
) : PaginatedUseCaseBase<Unit, String, String>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Unit, String>>, data: String) {
        // A failed fetch emits its business error. A success carries Unit because there is no
        // payload.
        when (val result = repository.fetchByName(data)) {
            is Result2.Failed<BusinessError> -> {
                emitData(collector, result.businessError)
            }

            is Result2.Success<Unit> -> {
                collectData(collector, Unit)
            }
        }
    }
}
