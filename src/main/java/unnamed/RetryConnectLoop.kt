/*
 * Emits false to connected, then keeps reconnecting until connected.value is true: it calls c() on
 * any current socket, clears it, connects again and waits five seconds.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun TradeWebSocketClient.retryConnect() {
    connected.emit(false)
    while (!connected.value) {
        webSocket?.c()
        webSocket = null
        webSocket = client.connect(request, this)
        delay(5_000)
    }
}
