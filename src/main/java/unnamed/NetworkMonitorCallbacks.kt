/*
 * Links a network monitor and memory-trim forwarding to an owner that is held only weakly, so
 * these callbacks never keep the owner alive. register picks a connectivity-based monitor when the
 * owner enables network observation, a ConnectivityManager exists and ACCESS_NETWORK_STATE is
 * granted, and falls back otherwise. It also records the monitor's initial online flag. The
 * configuration and memory callbacks tear everything down once the owner has been collected, and
 * all methods synchronize on the instance.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import java.lang.ref.WeakReference

internal class NetworkMonitorCallbacks(
    owner: NetworkOwner,
) : ComponentCallbacks2 {
    var context: Context? = null
    var networkMonitor: NetworkMonitor? = null
    /**
     * Set by unregister so that repeated teardown calls return early.
     */
    var shutdown: Boolean = false
    val ownerRef = WeakReference(owner)
    var online: Boolean = true

    @Synchronized
    fun register() {
        val owner = this.ownerRef.get()
        if (owner != null) {
            // Only the first register call with a live owner creates a monitor, and later calls
            // keep it.
            if (this.networkMonitor == null) {
                val activeNetworkMonitor: NetworkMonitor = if (owner.store.isNetworkObserverEnabled) {
                    val ownerContext = owner.context
                    val connectivityManager =
                        ServiceLocator.Services.getSystemService(ownerContext, ConnectivityManager::class.java)
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is
                    // held.
                    if (connectivityManager != null &&
                        ServiceLocator.checkSelfPermission(ownerContext, "android.permission.ACCESS_NETWORK_STATE") == 0
                    ) {
                        // Any exception while building the connectivity monitor falls back instead
                        // of failing registration.
                        try {
                            ConnectivityNetworkMonitor(connectivityManager, this)
                        } catch (e: Exception) {
                            FallbackMonitor(6)
                        }
                    } else {
                        FallbackMonitor(6)
                    }
                } else {
                    FallbackMonitor(6)
                }
                networkMonitor = activeNetworkMonitor
                this.online = activeNetworkMonitor.isOnline
            }
        } else {
            unregister()
        }
    }

    @Synchronized
    fun unregister() {
        if (this.shutdown) {
            return
        }
        this.shutdown = true
        this.context?.unregisterComponentCallbacks(this)
        networkMonitor?.shutdown()
        this.ownerRef.clear()
    }

    @Synchronized
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (this.ownerRef.get() == null) {
            unregister()
        }
    }

    @Synchronized
    override fun onLowMemory() {
        // Low memory is forwarded as trim level 80, which is TRIM_MEMORY_COMPLETE.
        onTrimMemory(80)
    }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        val owner = this.ownerRef.get()
        if (owner != null) {
            owner.stateFlow.value?.trimMemory(level)
        } else {
            unregister()
        }
    }
}
