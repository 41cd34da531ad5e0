/*
 * Fetches the ticker list once and wraps each TickerModel as a Market named by its symbol. Any
 * other result emits a failure with no error value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The spot markets with their tickers, from the market API's ticker list. */
class GetV2TickerInitialDataUseCase(
    private val dataSource: TokenRequestService,
) : SuspendFunction<List<Market>, Unit, Unit>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<List<Market>, Unit>>, params: Unit) {
        // Entries that are not TickerModel are dropped. Data that is not a list reaches
        // collectData as null.
        when (val result = dataSource.getV2TickerInitialData()) {
            is Result2.Success<*> -> collectData(collector, (result.data as? List<*>)?.filterIsInstance<TickerModel>()?.map { Market(it.symbol, it) })
            else -> emitData(collector, null)
        }
    }
}
