// The trading overview from the program's start: a signed-in user on the overview taps Personal,
// then Trading; the overview tab's shared trade graph (ProfileRoute) shows TradeHistoryScreen with
// its TradingOverviewNavigator binding (HandlerRegistry) and TradingOverviewViewModel from the
// component: the trade wallets (WalletApi /v2/trade/wallets), the trade balance (the wallets
// overview) and the recent activity (/v2/trade/wallet-transactions/list) of the stub server.
package unnamed

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.GraphContainer
import host.OnlineRule
import host.mainActivityRule
import java.math.BigDecimal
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
class TradingOverviewTest {
    @get:Rule(order = 0) val online = OnlineRule()

    @get:Rule(order = 1) val rule = mainActivityRule()

    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() {
            server = StubServer().start().also { it.exportSystemProperties() }
        }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val login = "tara@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        synchronized(server.state) {
            server.state.wallets.credit(login, WalletBook.TRADE, "BTC", BigDecimal("0.25"))
        }
    }

    private fun await(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    @Test fun tradingShowsTheServersTradeWalletsAndActivity() {
        await("Total funds")
        rule.onAllNodesWithText("Personal", useUnmergedTree = true)[0].performClick()
        await("Trading")
        rule.onAllNodesWithText("Trading", useUnmergedTree = true)[0].performClick()
        await("Trade balance")
        // the trade balance: 0.30 BTC (0.05 opening + 0.25) and 1000 USDT, worth 19 000 USD, and
        // the trade wallets
        await("19 000.00 USD")
        await("0.30000000")
        await("1000.000000")
        // the recent activity: the 0.25 BTC credit
        await("0.25000000 BTC")
    }
}
