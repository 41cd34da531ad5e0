package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Moves the trade socket to another pair, scale or interval: what [ChangeCurrencyPairSpotSocketUseCaseData]
 * leaves null stays as the socket's current subscription has it. Emits true once the subscribe
 * command is sent.
 */
class OrderRequestHandler(
    val socket: TradeWebSocket,
) : SuspendFunction<Boolean, String, ChangeCurrencyPairSpotSocketUseCaseData>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Boolean, String>>, params: ChangeCurrencyPairSpotSocketUseCaseData) {
        val current = socket.isConnectedFlow.value?.pairParams ?: TradePairParams()
        val pair = TradePairParams(
            interval = params.interval ?: current.interval,
            scale = params.scale ?: current.scale,
            symbol = params.pair ?: current.symbol,
        )
        if (socket.subscribe(pair, params.tickerDataModel)) collectData(collector, true) else emitData(collector, null)
    }
}
