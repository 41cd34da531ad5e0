// The trading overview from the program's start: a signed-in user on the overview taps Personal,
// then Trading; the overview tab's shared trade graph (ProfileRoute) shows TradeHistoryScreen with
// its TradingOverviewNavigator binding (HandlerRegistry) and TradingOverviewViewModel from the
// component: the trade wallets (WalletApi /v2/trade/wallets), the trade balance (the wallets
// overview) and the recent activity (/v2/trade/wallet-transactions/list) of the stub server; Send
// opens the send form while the server's health list has the withdraw service up, Deposit the
// transfer (into the trade account) while it has the transfer service up.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TradingOverviewTest : RunningAppTest() {
    private val login = "tara@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        synchronized(server.state) {
            server.state.wallets.credit(login, WalletBook.TRADE, "BTC", BigDecimal("0.25"))
            // withdrawals need a verified identity
            server.state.accounts.getValue(login).kycStatus = "approved"
        }
    }

    @Test fun tradingShowsTheServersTradeWalletsAndActivity() {
        openFromOverview("Personal")
        waitUntilShown("Trading")
        rule.onAllNodesWithText("Trading", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Trade balance")
        // the trade balance: 0.30 BTC (0.05 opening + 0.25) and 1000 USDT, worth 19 000 USD, and
        // the trade wallets
        waitUntilShown("19 000.00 USD")
        waitUntilShown("0.30000000")
        waitUntilShown("1000.000000")
        // the recent activity: the 0.25 BTC credit
        waitUntilShown("0.25000000 BTC")
        rule.onNode(hasText("Send") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Select wallet")
    }

    @Test fun depositOpensTheTransferIntoTheTradeAccount() {
        openFromOverview("Personal")
        waitUntilShown("Trading")
        rule.onAllNodesWithText("Trading", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Trade balance")
        rule.onNode(hasText("Deposit") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Enter amount to be sent")
    }
}
