/*
 * Reports each network gained or lost to the owning monitor, passing true from onAvailable and
 * false from onLost.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(val owner: NetworkConnectivityMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        NetworkConnectivityMonitor.updateAvailability(owner, network, true)
    }

    override fun onLost(network: Network) {
        NetworkConnectivityMonitor.updateAvailability(owner, network, false)
    }
}
