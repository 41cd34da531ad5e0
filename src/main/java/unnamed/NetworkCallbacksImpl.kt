/*
 * Reports connectivity for networks that have internet access and are validated. A cold flow
 * registers a listener for each collector and passes on its change events. isConnected checks the
 * active network on demand.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class NetworkCallbacksImpl (context: Context) : NetworkCallbacks {

    private val connectivityManager: ConnectivityManager? =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()

    /**
     * Each collection registers its own callback, and awaitClose unregisters it when the collector
     * cancels; with no connectivity service the flow stays open and emits nothing.
     */
    private val callbacks: Flow<NetworkCallbacks.NetworkEvent> = channelFlow {
        val callback = NetworkChangeListener(this)
        connectivityManager?.apply { registerNetworkCallback(networkRequest, callback) }
        awaitClose { connectivityManager?.unregisterNetworkCallback(callback) }
    }

    override fun getCallbacks(): Flow<NetworkCallbacks.NetworkEvent> = callbacks

    /**
     * Reads the active network now; with no connectivity service it counts as not connected.
     */
    override fun isConnected(): Boolean {
        val manager = connectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Both capabilities are required, the same pair the callback request asks for.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
