package unnamed

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The trade socket: its incoming frames, the pair it is subscribed to, subscribing and closing. */
interface TradeWebSocket {
    val eventFlow: SharedFlow<TransactionResult>

    val isConnectedFlow: StateFlow<CurrentPairData?>

    suspend fun subscribe(params: TradePairParams, ticker: TickerEvent?): Boolean

    fun close()
}
