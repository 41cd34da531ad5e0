/*
 * Looks up the input through the repository and emits the outcome to the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteConvertUseCase(private val repository: RemoteDataRepository) :
    PaginatedUseCaseBase<Unit, String, String>() {

    override suspend fun factory(owner: FlowCollector<Resource.ResourceState<Unit, String>>, input: String) {
        // Success emits Unit; failure emits the business error cast to String?, so a non-String
        // error throws.
        when (val result = repository.fetchName(input)) {
            is Result2.Failed -> emitData(owner, result.businessError as String?)
            is Result2.Success -> emitValue(owner, Unit)
        }
    }

}
