// The spot page's last trades from the program's start: another trader's market buy of ETH has
// filled on the stub server; a signed-in user opens ETH_USDT from the markets tab and its chart
// page, where LastTradesScreen (ExchangeTradesViewModel, ServiceModule entry 166) lists the pair's
// recent trades from the trade socket; a trade made while the page is open comes in over the socket.
package unnamed

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.GraphContainer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LastTradesTest : RunningAppTest() {
    private val otherTrader = signedInRetrofit(server, "maker@mail.test").create(TradeService::class.java)

    init {
        signInRunningApp(server, "tape@mail.test", GraphContainer.TabsGraph)
    }

    private fun buyEth(quantity: String) = runBlocking {
        otherTrader.createMarketOrder(CreateMarketOrderRequest("buy", "ETH_USDT", quantity = quantity))
    }

    @Test fun theChartPageListsThePairsRecentTradesAndNewOnes() {
        // fills against the house's ask at 3003
        buyEth("0.037")
        openPair("3 003.00")
        waitUntilShown("ETH/USDT")
        rule.onAllNodesWithText("Chart", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Price (USDT)")
        waitUntilShown("0.037")

        buyEth("0.041")
        waitUntilShown("0.041")
        // the earlier trade is listed once
        assertEquals(1, rule.onAllNodes(hasText("0.037"), useUnmergedTree = true).fetchSemanticsNodes().size)
    }
}
