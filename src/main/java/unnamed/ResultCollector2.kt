/*
 * Sends a batch through ApiRepository.sendBatch and turns the Result2 outcome into emissions on
 * the given collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResultCollector2(val source: ApiRepository) : FlowUseCase<String, CodeErrors, List<BatchItem>>() {

    override suspend fun factory(scope: FlowCollector<Resource.ResourceState<String, CodeErrors>>, items: List<BatchItem>) {
        val result = source.sendBatch(items)

        when (result) {
            is Result2.Failed -> {
                // The safe cast turns any business error that is not a CodeErrors into null.
                emitData(scope, result.businessError as? CodeErrors)
            }

            is Result2.Success -> {
                // A null inner result yields a null payload.
                collectData(scope, result.data.result?.payload)
            }
        }
    }
}
