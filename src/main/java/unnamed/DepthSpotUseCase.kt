package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The pair the trade socket is subscribed to: [invoke] calls back with its symbol each time it changes. */
class DepthSpotUseCase(private val socket: TradeWebSocket) {

    operator fun invoke(onPair: (String) -> Unit, scope: CoroutineScope) {
        socket.isConnectedFlow
            .filterNotNull()
            .onEach { onPair(it.pairParams.symbol) }
            .launchIn(scope)
    }
}
