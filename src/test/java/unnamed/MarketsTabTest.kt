// The markets tab from the program's start: a signed-in user in the tab shell taps Markets in the
// bottom bar; the tab's graph (ProfileRoute) shows the spot market list with its
// MarketsNavigationListener binding (HandlerRegistry) and SpotMarketsTestViewModel from the
// component, whose tickers come from the stub server's markets (MarketApi api/v2/tickers).
package unnamed

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import java.time.LocalDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Trade

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MarketsTabTest : RunningAppTest() {
    init {
        signInRunningApp(server, "max@mail.test", GraphContainer.TabsGraph)
        // TRX_USDT's day: 1000 TRX at 0.1, then 1000 at 0.099: down 1%, 199 USDT traded
        synchronized(server.state) {
            server.state.exchange.markets.getValue("TRX_USDT").trades += listOf(
                Trade("TRX_USDT", BigDecimal("0.1"), BigDecimal("1000"), "buy", LocalDateTime.now().minusHours(1)),
                Trade("TRX_USDT", BigDecimal("0.099"), BigDecimal("1000"), "sell", LocalDateTime.now()))
        }
    }

    @Test fun theMarketsTabListsTheServersMarketsWithTheirPricesAndSearchesThem() {
        openFromOverview("Markets")
        // BTC_USDT's book rests around 60000 (no trade yet: the middle of the book); TRX_USDT's last trade 0.099
        waitUntilShown("60 000.00")
        waitUntilShown("0.09900000")
        waitUntilShown("-1%")
        waitUntilShown("199 USDT")
        // the search keeps the markets whose symbol holds the text
        rule.onNode(hasSetTextAction()).performTextInput("eth")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("60 000.00"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        rule.onAllNodesWithText("3 000.00", useUnmergedTree = true).assertCountEquals(1)
    }
}
