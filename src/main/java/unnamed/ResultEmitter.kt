package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads from [source] and emits either the data or the business error to the collector.
 */
internal class ResultEmitter(
    private val source: ServiceExecutor,
) : CachedFlowProducer<AwardsModel, String, Unit>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<AwardsModel, String>>,
        value: Unit,
    ) = transformSuspend(collector)

    /**
     * Each call fetches once and emits once: the data on success, or the business error on
     * failure.
     */
    suspend fun transformSuspend(collector: FlowCollector<Resource.ResourceState<AwardsModel, String>>) {
        val result = source.execute()
        when (result) {
            is Result2.Success<*> -> emitValue(collector, result.data as AwardsModel)
            is Result2.Failed<*> -> emitData(collector, result.businessError as String?)
        }
    }
}
