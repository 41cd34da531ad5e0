/*
 * When invoked, logs and then unregisters the stored network callback from the
 * ConnectivityManager, but only if constraintState.a is true; otherwise it does nothing.
 */
package unnamed

import android.net.ConnectivityManager

internal class NetworkCallbackUnregisterAction(
    private val constraintState: vd2,
    private val connectivityManager: ConnectivityManager,
    private val networkCallback: r11
) : ResultSupplier<Unit> {
    override fun invoke() {
        if (constraintState.a) {
            an1.e().a(tm3.a, "NetworkRequestConstraintController unregister callback")
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }
}
