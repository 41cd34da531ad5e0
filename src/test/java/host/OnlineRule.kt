// The hosted device's connection: Robolectric's device has an active network without the internet
// and validated capabilities that the app's network monitor asks for, so every request would be
// refused as offline. Gives it both and tells the network callbacks the app registered at its start
// (order the rule before the compose rule).
package host

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

class OnlineRule : ExternalResource() {
    override fun before() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        val capabilities = validateNetwork()
        // The monitor registers its callback from a background dispatcher when the app starts.
        val end = System.currentTimeMillis() + 5_000
        while (shadowOf(manager).networkCallbacks.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }
}

/** Gives the device's active network the internet and validated capabilities, and returns them. */
fun validateNetwork(): NetworkCapabilities {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    return capabilities
}
