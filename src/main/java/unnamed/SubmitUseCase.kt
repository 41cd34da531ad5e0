/*
 * Submits params through the repository and emits one result into the flow: the success data
 * through emitValue, or the failure message through emitData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SubmitUseCase(
    private val repository: SubmitRepository,
) : FlowUseCase<String, SubmitResult, SubmitParams>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<String, SubmitResult>>, params: SubmitParams) {
        // Only id, payload and items of the params reach the repository.
        when (val result = repository.submit(params.id, params.payload, params.items)) {
            is Result2.Success -> {
                emitValue(collector, result.data)
            }

            is Result2.Failed -> {
                // A null message becomes an empty string, so emitData always receives a String.
                emitData(collector, (result.message as String?) ?: "")
            }
        }
    }
}
