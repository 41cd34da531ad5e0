package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Changes of the user's spot orders as the servers push them. This version's servers push none:
 * the trade socket carries only the market's depth, ticker, last price and trades, with no
 * account; so the flow ends after Loading, and the orders lists change through their loads and
 * cancels.
 */
class OrderUpdatesUseCase(private val socket: TradeWebSocket) : SuspendFunction<OrderUpdate, String, Unit>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<OrderUpdate, String>>, params: Unit) = Unit
}
