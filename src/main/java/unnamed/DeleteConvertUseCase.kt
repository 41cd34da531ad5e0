package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteConvertUseCase(private val repository: RemoteDataRepository) :
    PaginatedUseCaseBase<Unit, String, String>() {

    override suspend fun factory(owner: FlowCollector<Resource.ResourceState<Unit, String>>, input: String) {
        // Each call emits exactly once: the repository error on failure, or Unit on success.
        when (val result = repository.deleteConvert(input)) {
            is Result2.Failed -> emitFailure(owner, result.businessError)
            is Result2.Success -> emitSuccess(owner, Unit)
        }
    }

}
