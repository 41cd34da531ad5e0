/*
 * Looks up a region by name through the remote source and reports the outcome to the collector: on
 * failure it passes the error body's message to emitData, and on success it passes Unit to
 * collectData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import unnamed.Resource.ResourceState

class SetRegionUseCase(
    private val repository: RemoteSource
) : PaginatedUseCaseBase<Unit, String, String>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Unit, String>>, data: String) {
        // The result must be a Result2, or the cast throws ClassCastException.
        when (val result = repository.fetchByName(data) as Result2<*, *>) {
            is Result2.Failed<*> -> {
                // The safe cast gives a null message when the business error is not an ErrorBody.
                emitData(collector, (result.businessError as? ErrorBody)?.message)
            }

            is Result2.Success<*> -> {
                collectData(collector, Unit)
            }
        }
    }
}
