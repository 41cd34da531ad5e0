// Test helper: the running application's component, signed in as [account] on the stub server, on a
// device that is online (for tests that host MainActivity). The stub server must be started (and its
// properties exported) before the application, whose component reads the addresses as it starts.
package unnamed

import android.net.ConnectivityManager
import com.belvirel.navigation.core.Graph
import dagger.hilt.internal.GeneratedComponentManagerHolder
import host.validateNetwork
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.Account
import stubs.server.StubServer

internal fun appComponent(server: StubServer, account: Account): AppComponent2 {
    val app = RuntimeEnvironment.getApplication()
    val session = synchronized(server.state) {
        server.state.accounts[account.login] = account
        server.state.openSession(account)
    }
    TokenRepository(TokenStore(app, "auth_tokens")).setAccessToken(session.accessToken)
    val component = (app as GeneratedComponentManagerHolder).generatedComponent() as AppComponent2
    // Robolectric's network lacks the validated capability the app's connectivity check asks for:
    // the device reports it, as when a network comes up
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val online = validateNetwork()
    val monitor = component.networkMonitorProvider.get()
    shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, online) }
    awaitOnMain { monitor.networkStatus.value.takeIf { it == NetworkMonitor.Status.Available } }
    return component
}

/**
 * The running application signed in as [login] on the stub server (a session the server opens; both
 * tokens in the app's store), opening on [start] (for tests that host MainActivity).
 */
internal fun signInRunningApp(server: StubServer, login: String, start: Graph) {
    val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).generatedComponent() as AppComponent2
    val session = synchronized(server.state) {
        server.state.openSession(Account(login, "secret-pass", "email", null).also { server.state.accounts[it.login] = it })
    }
    component.tokenRepositoryProvider.get().setAccessToken(session.accessToken)
    component.tokenRepositoryProvider.get().setRefreshToken(session.refreshToken)
    component.authGraphNavigatorProvider.get().setStartDest(start)
}

/** Runs the main looper until [read] gives a value (30 s at most). */
internal fun <T> awaitOnMain(read: () -> T?): T {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        read()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** Runs the main looper until [done] holds (30 s at most). */
internal fun awaitUntil(done: () -> Boolean) {
    awaitOnMain { true.takeIf { done() } }
}
