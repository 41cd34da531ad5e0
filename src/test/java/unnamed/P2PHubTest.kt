// The P2P hub from the program's start: a signed-in user on the overview taps the P2P account; the
// overview tab's shared P2P graph (ProfileRoute) shows TradeScreen with its NavigationCallbacks
// binding (P2PNavigator) and P2PViewModel from the component: the P2P balance and the user's trade
// activity (the P2P profile, api/v1/profiles/{nickname}), and the stub server's best offers (P2pApi
// api/v1/p2p/best-offers). An offer opens on the P2P site in the in-app browser. Send opens the send
// form on the P2P account, whose wallet picker lists the P2P wallets; the withdrawal leaves the P2P balance.
package unnamed

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class P2PHubTest : RunningAppTest() {
    init {
        signInRunningApp(server, "pavel@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theP2pButtonShowsTheServersBestOffersAndAnOfferOpensInTheBrowser() {
        openFromOverview("P2P")
        // the balance, then the user's activity: a new trader, no trades, no offers, 0% positive
        waitUntilShown("\$0.00")
        waitUntilShown("0%")
        // the server's best offers below the activity (list items 5 to 7): its two buy offers, the
        // highest price first, then its sell offer
        val list = rule.onNode(hasScrollToIndexAction())
        rule.waitUntil(30_000) { runCatching { list.performScrollToIndex(7) }.isSuccess }
        waitUntilShown("€0.95")
        list.performScrollToIndex(5)
        waitUntilShown("€61 250.00")
        rule.onAllNodesWithText("€61 250.00", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) {
            rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onAllNodesWithText("Best offers").assertCountEquals(0)
    }

    private fun tap(text: String) = rule.onAllNodes(hasText(text) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)

    // 21 USDT in the P2P wallet: 20 sent and the TRC20 commission of 1, so the other test still finds $0.00
    @Test fun sendFromTheHubLowersTheP2pBalance() {
        synchronized(server.state) {
            server.state.accounts.getValue("pavel@mail.test").kycStatus = "approved"
            server.state.wallets.credit("pavel@mail.test", WalletBook.P2P, "USDT", BigDecimal("21"))
        }
        openFromOverview("P2P")
        waitUntilShown("Send")
        tap("Send")
        waitUntilShown("Select wallet")
        tap("Select wallet")
        waitUntilShown("21", substring = true)
        tap("USDT")
        waitUntilShown("TRC20")
        rule.onNode(hasSetTextAction() and hasText("Address")).performTextInput("T" + "p".repeat(33))
        rule.onNode(hasSetTextAction() and hasText("Amount")).performTextInput("20")
        waitUntilShown("21 USDT")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Send") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tap("Send")
        waitUntilShown("Summary")
        tap("Confirm")
        enterEmailedCode("pavel@mail.test")
        rule.waitUntil(30_000) { synchronized(server.state) { server.state.wallets.wallet("pavel@mail.test", WalletBook.P2P, "USDT")!!.balance.signum() == 0 } }
    }
}
