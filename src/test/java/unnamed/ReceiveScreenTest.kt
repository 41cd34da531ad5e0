// The receive screen from the program's start: the root graph's receive graph (ReceiveGraphRoute in
// AuthGraphNavigator) shows ReceiveScreen with its navigator from HandlerRegistry and ReceiveViewModel
// from the component; a tap on the wallet field asks for the wallet selection.
package unnamed

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.RootGraphs
import host.OnlineRule
import host.mainActivityRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.Account
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReceiveScreenTest {
    @get:Rule(order = 0) val online = OnlineRule()

    @get:Rule(order = 1) val rule = mainActivityRule()

    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() {
            server = StubServer().start().also { it.exportSystemProperties() }
        }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    init {
        val component = (RuntimeEnvironment.getApplication() as InjectedApplication).generatedComponent() as AppComponent2
        val session = synchronized(server.state) {
            server.state.openSession(Account("ria@mail.test", "secret-pass", "email", null).also { server.state.accounts[it.login] = it })
        }
        component.tokenRepositoryProvider.get().setAccessToken(session.accessToken)
        component.tokenRepositoryProvider.get().setRefreshToken(session.refreshToken)
        component.authGraphNavigatorProvider.get().setStartDest(RootGraphs.ReceiveGraph)
    }

    @Test fun theReceiveScreenOpensWithItsWalletAndNetworkFields() {
        rule.waitUntil(10_000) { rule.onAllNodes(androidx.compose.ui.test.hasText("Receive"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Select network", useUnmergedTree = true).assertExists()
        rule.onNodeWithText("Wallet", useUnmergedTree = true).performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Type of receive", useUnmergedTree = true).assertExists()
    }
}
