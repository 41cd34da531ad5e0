/*
 * Flow block that emits Loading first, then lets useCase emit results for request. Any throwable
 * is passed to logError and not rethrown.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SaveableFlowUseCaseAction(
    val useCase: SaveableFlowUseCase<Any, Any, Any>,
    val request: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(UseCaseState.Status.Loading)

        try {
            useCase.execute(collector, request)
        } catch (e: Throwable) {
            useCase.logError(e)
        }
    }
}
