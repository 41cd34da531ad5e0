/*
 * Reacts to socket status changes for one support topic. It keeps PusherManager's connected flag
 * current, runs a ping loop while connected and subscribes to the topic once authorized.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class SupportWebSocketMessageHandler(
    private val impl: PusherManager,
    private val topic: String
) {

    suspend fun handle(status: SocketStatus) {
        when (status) {
            SocketStatus.Connected -> {
                impl.connected.value = true
                // Cancelling the previous job first means repeated Connected events leave only one
                // ping loop running.
                impl.connectJob?.cancel()
                impl.connectJob = impl.scope.launch { PingLoop(impl).run(this) }
            }

            is SocketStatus.Disconnected -> {
                // Clearing the flag ends the ping loop after its current 29-second delay finishes.
                impl.connected.value = false
            }

            is SocketStatus.Authorized -> {
                // A null subscription result stops here and nothing is sent.
                val block = impl.repository.subscribe(status.token, channelName = topic) ?: return
                sendMessage(impl, block)
            }

            else -> Unit
        }
    }

    private class PingLoop(private val impl: PusherManager) {

        suspend fun run(scope: CoroutineScope) = with(scope) {
            while (impl.connected.value) {
                Logger.tag(PusherManager::class.simpleName ?: this::class.simpleName.toString())
                Logger.log("ping")
                sendMessage(impl, SupportSocketMessage.Ping())
                delay(29.seconds)
            }
        }

    }
}
