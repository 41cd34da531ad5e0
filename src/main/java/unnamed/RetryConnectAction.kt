/*
 * Reconnect loop: sets connected to false, then, until isConnected reads true, cancels any current
 * websocket, opens a new one from client and request, and waits 5000 ms.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RetryConnectAction(val webSocket: PusherManager) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        webSocket.connected.value = false
        while (!webSocket.isConnected.value)
        {
            webSocket.websocket?.cancel()
            webSocket.websocket = null

            webSocket.websocket = webSocket.client.newWebSocket(webSocket.request, webSocket)
            delay(5000)
        }
    }
}
