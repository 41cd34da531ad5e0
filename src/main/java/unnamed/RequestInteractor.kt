package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Which services are up (transfer, withdraw, convert, staking, payment). Emits the data on success, or the business error on failure; a result kept by
 * the source within its cache time is used without a request.
 */
class RequestInteractor(
    private val source: RequestSource,
) : CachedFlowProducer<ServicesHealthModel, String, Unit>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<ServicesHealthModel, String>>,
        params: Unit,
    ) {
        when (val result = source.load(params)) {
            is Result2.Success -> emitValue(collector, result.data)
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }
}
