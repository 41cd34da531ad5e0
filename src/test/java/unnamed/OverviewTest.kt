// The overview tab from the program's start: a signed-in user's app, once past the PIN step, shows
// the tab shell (ProfileRoute's graph in the root NavHost) on the overview, whose total comes from
// the stub server's wallets (OverviewViewModel from the component -> PayoutApi -> WalletBook).
package unnamed

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import host.OnlineRule
import host.mainActivityRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OverviewTest {
    @get:Rule(order = 0) val online = OnlineRule()

    @get:Rule(order = 1) val rule = mainActivityRule()

    companion object {
        // The app reads the server's address when it starts, before the test's own fields are set.
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() {
            server = StubServer().start().also { it.exportSystemProperties() }
        }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    init {
        signedInRetrofit(server, "eve@mail.test")
        synchronized(server.state) { server.state.wallets.credit("eve@mail.test", WalletBook.PERSONAL, "USDT", BigDecimal("250")) }
    }

    @Test fun theTabShellOpensOnTheOverviewWithTheBalance() {
        rule.waitForIdle()
        // the PIN step leads into the tab shell; here the root graph is switched to it directly
        rule.runOnUiThread { rule.activity.viewModel.navigator.setStartDest(GraphContainer.TabsGraph) }
        // the personal account: the new account's 1000 USDT and 0.05 BTC (4000.00) plus the deposit
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("4250.00"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Total funds", useUnmergedTree = true).assertExists()
        rule.onNodeWithText("Markets", useUnmergedTree = true).assertExists()
    }
}
