package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Places a spot market order; emits the new order's id, or the business error when the order is
 * refused.
 */
class BrokerGateway(
    private val dataSource: WalletDataSource
) : SuspendFunction<String, String, CreateMarketOrderRequest>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<String, String>>, params: CreateMarketOrderRequest) {
        when (val result = dataSource.fetchByRequest(params)) {
            is Result2.Failed -> emitData(collector, result.businessError)
            is Result2.Success -> collectData(collector, result.data)
        }
    }
}
