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
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.belvirel.navigation.GraphContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CurrencySelectTest : RunningAppTest() {
    init {
        signInRunningApp(server, "noa@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theChosenCurrencyIsSavedAndTheOverviewShowsIt() {
        waitUntilShown("4000.00")
        rule.onNode(hasText("USD") and hasClickAction()).performClick()
        // the server's fiat currencies, with their signs
        waitUntilShown("€")
        waitUntilShown("£")

        rule.onNode(hasText("EUR") and hasClickAction()).performClick()
        awaitOnMain { synchronized(server.state) { server.state.wallets.equivalentCurrency("noa@mail.test").takeIf { it == "EUR" } } }

        // back on the overview, pulled to refresh: the total and the accounts in euros
        waitUntilShown("Available balance")
        rule.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        waitUntilShown("€7 407.42")
        waitUntilShown("3703.71")
        // the available balance too: no figure in US dollars is left
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("4000.00"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        assertEquals(1, rule.onAllNodes(hasText("EUR") and hasClickAction()).fetchSemanticsNodes().size)
    }

    @Test fun backClosesTheSearchBeforeTheScreen() {
        // the overview's currency, whichever the other case left
        val code = hasClickAction() and (hasText("USD") or hasText("EUR"))
        rule.waitUntil(30_000) { rule.onAllNodes(code).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(code)[0].performClick()
        waitUntilShown("£")
        // the top bar's search, then back: the field closes and the currencies stay
        tapTopRight(hasClickAction())
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        waitUntilShown("Currency")
        waitUntilShown("£")
    }

}
