// The equivalent (display) currency from the program's start: the overview's currency (the code
// beside the available balance) opens the currency selection graph (CurrencySelectNavGraph in the
// root graph, CurrenciesNavigator bound in HandlerRegistry), whose screen takes CurrenciesViewModel
// from the component: the fiat currencies come from the stub server (BalanceLoadStep ->
// CurrencyRepository -> UserApi), the account's one marked; a tapped one is saved through
// SetCurrencyUseCase -> NetworkApiImpl -> UserApi and the screen closes. The refreshed overview
// shows its balances in the chosen currency.
package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.belvirel.navigation.GraphContainer
import host.OnlineRule
import host.mainActivityRule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CurrencySelectTest {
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
        signInRunningApp(server, "noa@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theChosenCurrencyIsSavedAndTheOverviewShowsIt() {
        waitFor("4000.00")
        rule.onNode(hasText("USD") and hasClickAction()).performClick()
        // the server's fiat currencies, with their signs
        waitFor("€")
        waitFor("£")

        rule.onNode(hasText("EUR") and hasClickAction()).performClick()
        awaitOnMain { synchronized(server.state) { server.state.wallets.equivalentCurrency("noa@mail.test").takeIf { it == "EUR" } } }

        // back on the overview, pulled to refresh: the total and the accounts in euros
        waitFor("Available balance")
        rule.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        waitFor("€7 407.42")
        waitFor("3703.71")
        assertEquals(1, rule.onAllNodes(hasText("EUR") and hasClickAction()).fetchSemanticsNodes().size)
    }

    private fun waitFor(text: String) = rule.waitUntil(30_000) {
        rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }
}
