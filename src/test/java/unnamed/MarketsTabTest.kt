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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MarketsTabTest : RunningAppTest() {
    init {
        signInRunningApp(server, "max@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theMarketsTabListsTheServersMarketsWithTheirPricesAndSearchesThem() {
        openFromOverview("Markets")
        // BTC_USDT's book rests around 60000 (no trade yet: the middle of the book), TRX_USDT's around 0.1
        waitUntilShown("60 000.00")
        waitUntilShown("0.10000000")
        // the search keeps the markets whose symbol holds the text
        rule.onNode(hasSetTextAction()).performTextInput("eth")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("60 000.00"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        rule.onAllNodesWithText("3 000.00", useUnmergedTree = true).assertCountEquals(1)
    }
}
