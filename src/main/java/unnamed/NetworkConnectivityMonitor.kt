/*
 * Reports whether any network currently has internet capability. Construction registers a callback
 * for internet-capable networks, and shutdown unregisters that same instance, so each monitor must
 * be shut down to stop receiving callbacks. isOnline queries every network on each read.
 * updateAvailability recomputes the answer for one network's change and pushes it into the shared
 * callback holder.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class NetworkConnectivityMonitor(
    val connectivityManager: ConnectivityManager,
    val callbackHolder: NetworkMonitorCallbacks,
) : NetworkObserver {
    /**
     * Declared above init, so it exists before registration; shutdown must pass this same instance
     * to unregister.
     */
    val networkCallback = NetworkStateCallback(this)

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback,
        )
    }

    /**
     * A network whose capabilities come back null counts as offline.
     */
    override val isOnline: Boolean
        get() =
            connectivityManager.allNetworks.any { network ->
                connectivityManager.getNetworkCapabilities(network)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object Companion {
        fun updateAvailability(
            owner: NetworkConnectivityMonitor,
            network: Network,
            isAvailable: Boolean,
        ) {
            // The changed network uses the reported state; the others are queried directly.
            val hasInternet =
                owner.connectivityManager.allNetworks.any { candidate ->
                    val capabilities =
                        if (candidate == network) {
                            isAvailable
                        } else {
                            owner.connectivityManager.getNetworkCapabilities(candidate)
                                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                        }
                    capabilities
                }

            // Holding the holder's lock makes the owner check and the following write or
            // unregister one step against other code locking the same holder.
            synchronized(owner.callbackHolder) {
                val callbackOwner = owner.callbackHolder.ownerRef.get()
                if (callbackOwner != null) {
                    owner.callbackHolder.online = hasInternet
                } else {
                    // Once ownerRef yields null the holder unregisters instead of storing the new
                    // state.
                    owner.callbackHolder.unregister()
                }
            }
        }
    }
}
