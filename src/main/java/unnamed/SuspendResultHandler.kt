/*
 * Fetches market exchange data from the wallet source and passes the outcome to the flow
 * collector; factory ignores its Unit params and delegates to processResult.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SuspendResultHandler(
    val dataSource: WalletDataSource
) : SuspendFunction<MarketExchangeModel, String, Unit>() {

    suspend fun processResult(scope: FlowCollector<Resource.ResourceState<MarketExchangeModel, String>>) {
        // A failure emits null as its error, so no message string reaches the collector.
        when (val result = dataSource.fetchAll()) {
            is Result2.Failed -> emitData(scope, null)

            is Result2.Success -> collectData(scope, result.data)

        }
    }

    override suspend fun factory(scope: FlowCollector<Resource.ResourceState<MarketExchangeModel, String>>, params: Unit) {
        processResult(scope)
    }
}
