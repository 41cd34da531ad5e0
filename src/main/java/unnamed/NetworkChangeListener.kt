/*
 * Turns each connectivity callback it overrides into a single Changed event on a producer channel,
 * logging it first. The event carries no network details, so the current state has to be read
 * separately, for example through isConnected.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope

class NetworkChangeListener(
    private val channel: ProducerScope<NetworkCallbacks.NetworkEvent>
) : ConnectivityManager.NetworkCallback() {

    companion object {
        /**
         * The tag is set on every call, and null messages are then skipped.
         */
        fun log(msg: String?) {
            Logger.tag("NetworkCallbacksImpl")
            if (msg != null) Logger.d(msg.toString())
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        log("OnCapabilitiesChanged $network $networkCapabilities")
        // trySend does not suspend: if the channel can't take the event, the event is dropped
        // rather than blocking the callback.
        channel.trySend(NetworkCallbacks.NetworkEvent.Changed)
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        log("OnLosing $network $maxMsToLive")
        channel.trySend(NetworkCallbacks.NetworkEvent.Changed)
    }

    override fun onLost(network: Network) {
        log("OnLost $network")
        channel.trySend(NetworkCallbacks.NetworkEvent.Changed)
    }

    override fun onUnavailable() {
        log("OnUnavailable")
        channel.trySend(NetworkCallbacks.NetworkEvent.Changed)
    }
}
