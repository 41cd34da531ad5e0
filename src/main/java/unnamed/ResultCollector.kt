package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the hub page's content from [source] and emits either the content or the business error.
 */
class ResultCollector(
    private val source: SafeRequestExecutor,
) : CachedFlowProducer<HubPageContent, String, Unit>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<HubPageContent, String>>,
        params: Unit,
    ) {
        when (val result = source.executeSafely()) {
            is Result2.Success<*> -> emitValue(collector, result.data as HubPageContent)
            is Result2.Failed<*> -> emitData(collector, result.businessError as String?)
        }
    }
}
