/*
 * Drops one listener from the shared network callback. The removal and the emptiness check both
 * run under SharedNetworkCallback.lock, so no thread holding that lock sees the listener set
 * between the two steps.
 */
package unnamed

import android.net.ConnectivityManager

class NetworkCallbackUnregisterTask(
    val constraintKey: NetworkConstraintRegistry.Listener,
    val connectivityManager: ConnectivityManager,
    val networkCallback: SharedNetworkCallback,
) : Callback<Unit> {

    override fun invoke() {
        // The shared callback is unregistered once its last listener is gone
        synchronized(SharedNetworkCallback.lock) {
            SharedNetworkCallback.listeners.remove(constraintKey)
            if (SharedNetworkCallback.listeners.isEmpty()) {
                WorkLogger.get().log(NetworkConstraintLog.TAG, "NetworkRequestConstraintController unregister shared callback")
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        }
    }
}
