// Test helper: the app's own component (AppComponent2, as BelvirelApplication builds it) against the
// stub server, signed in as a new account, on a device whose network is up.
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.Account
import stubs.server.StubServer

internal fun signedInComponent(server: StubServer, login: String): AppComponent2 {
    val app = RuntimeEnvironment.getApplication()
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    // The app's network monitor reads the connection again on each network callback.
    shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    val session = synchronized(server.state) {
        val account = Account(login, "secret-pass", "email", null)
        server.state.accounts[login] = account
        server.state.openSession(account)
    }
    val component = (app as InjectedApplication).generatedComponent() as AppComponent2
    component.tokenRepositoryProvider.get().setAccessToken(session.accessToken)
    component.tokenRepositoryProvider.get().setRefreshToken(session.refreshToken)
    return component
}

/** The view model of class [type] as ServiceModule provides it to a screen. */
internal fun <T> AppComponent2.viewModel(type: Class<T>): T =
    type.cast(newViewModelComponent(ModuleArgs(null, null)).buildBindingMap().getValue(type).get())
