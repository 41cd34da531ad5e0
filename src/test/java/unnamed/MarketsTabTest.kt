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
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.GraphContainer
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MarketsTabTest {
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
        signInRunningApp(server, "max@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theMarketsTabListsTheServersMarketsWithTheirPricesAndSearchesThem() {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Total funds"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Markets", useUnmergedTree = true)[0].performClick()
        // BTC_USDT's book rests around 60000 (no trade yet: the middle of the book), TRX_USDT's around 0.1
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("60 000.00"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("0.10000000"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // the search keeps the markets whose symbol holds the text
        rule.onNode(hasSetTextAction()).performTextInput("eth")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("60 000.00"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        rule.onAllNodesWithText("3 000.00", useUnmergedTree = true).assertCountEquals(1)
    }
}
