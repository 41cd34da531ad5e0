// Test helper: the app's component (AppComponent2, as BelvirelApplication builds it, reading the stub
// server's exported addresses) signed in as a new account on the stub server, on a device whose
// network is up (Robolectric's network lacks the validated capability the app's connectivity check asks for).
package unnamed

import host.validateNetwork
import org.robolectric.RuntimeEnvironment
import stubs.server.Account
import stubs.server.StubServer

internal fun signedInComponent(server: StubServer, login: String): AppComponent2 {
    val app = RuntimeEnvironment.getApplication()
    validateNetwork()
    val session = synchronized(server.state) {
        val account = Account(login, "secret-pass", "email", null)
        server.state.accounts[login] = account
        server.state.openSession(account)
    }
    val component = AppComponent2.create(app)
    component.tokenRepositoryProvider.get().setAccessToken(session.accessToken)
    component.tokenRepositoryProvider.get().setRefreshToken(session.refreshToken)
    return component
}

/** The view model of class [type] as ServiceModule provides it to a screen. */
internal fun <T> AppComponent2.viewModel(type: Class<T>): T =
    type.cast(newViewModelComponent(ModuleArgs(null, null)).buildBindingMap().getValue(type).get())
