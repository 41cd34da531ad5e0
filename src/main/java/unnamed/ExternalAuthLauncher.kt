package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ExternalAuthLauncher(val socket: TradeWebSocket) {
    /**
     * Follows the trade socket's current pair: [onEvent] gets the ticker it was subscribed with; a
     * null pair reports an error with an empty message and does not stop collection.
     */
    fun launchEvents(
        coroutineScope: CoroutineScope,
        events: Unit,
        onEvent: (TickerEvent?) -> Unit,
        onError: (String, Throwable?) -> Unit,
    ) {
        socket.isConnectedFlow.onEach { pairData ->
            pairData?.let { onEvent(it.tickerDataModel) } ?: onError("", null)
        }.launchIn(coroutineScope)
    }
}
