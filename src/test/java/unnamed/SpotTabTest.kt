// The spot screen from the program's start: a signed-in user taps ETH_USDT in the markets tab; the
// spot tab's graph (ProfileRoute) shows SpotCoreScreen with its SpotCoreNavigator binding
// (HandlerRegistry) and SpotCoreViewModel, which moves the app's trade socket onto the pair; the
// header (TradeScreenViewModel) shows the pair's price from the stub's tickers and the trade page the
// pair's order book from the stub's socket (DepthOfMarketViewModel). The header's pair sheet moves
// the screen (the chart page's buy/sell too) to another pair; its Deposit shortcut opens receive. The book's grouping selector
// offers the pair's scales (symbol-scales); a coarser one shows the book grouped at it. The display icon
// beside it offers the book's display modes; a one-side mode drops the other side's levels. From the
// spot screen the bar's Markets opens the market list again.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SpotTabTest : RunningAppTest() {
    init {
        signInRunningApp(server, "spot@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun aMarketTappedInTheListOpensTheSpotScreenOnItsPriceAndBook() {
        openPair("3 000.00")
        // the header: the pair and its last price; the book: the house's nearest ask and bid around 3000
        waitUntilShown("ETH/USDT")
        waitUntilShown("3 000")
        waitUntilShown("3003")
        waitUntilShown("2997")
        // the bar shows the spot tab chosen, so its Markets opens the market list again
        rule.onAllNodesWithText("Markets", useUnmergedTree = true)[0].performClick()
        waitUntilShown("24h change")
    }

    @Test fun thePairChosenInTheHeadersSheetBecomesTheScreensPair() {
        openPair("3 000.00")
        waitUntilShown("3003")
        waitUntilShown("ETH/USDT")
        rule.onAllNodesWithText("ETH/USDT", useUnmergedTree = true)[0].performClick()
        waitUntilShown("TRX/USDT")
        rule.onAllNodesWithText("BTC/USDT", useUnmergedTree = true)[0].performClick()
        // BTC_USDT's nearest ask rests at 60060; ETH_USDT's book is gone
        waitUntilShown("60060")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("3003"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        // the chart page's buy and sell buttons name the new pair's coin too
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Buy ETH"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    }

    @Test fun theDepositShortcutOpensReceive() {
        openPair("3 000.00")
        waitUntilShown("ETH/USDT")
        // the header's shortcut (the last of the bar's two title rows is the one shown)
        rule.onAllNodesWithText("Deposit", useUnmergedTree = true).onLast().performClick()
        // the receive screen (RootGraphs.ReceiveGraph) over the tab shell
        waitUntilShown("Type of receive")
    }

    @Test fun aCoarserScaleMergesTheBooksLevels() {
        openPair("3 000.00")
        waitUntilShown("3003")
        // ETH_USDT's scales are 0.01 (shown first), 0.1, 1 and 10
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("0.01") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText("0.01") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("10") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText("10") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        // asks 3003, 3006 and 3009 (5, 10 and 15 ETH) become one level at 3010; bids 2997..2991 one at 2990
        waitUntilShown("3010")
        waitUntilShown("2990")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("3003"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        waitUntilShown("30")
    }

    @Test fun aBidsOnlyDisplayDropsTheAsks() {
        openPair("3 000.00")
        waitUntilShown("3003")
        waitUntilShown("2997")
        // the display icon is the node after the grouping selector (0.01, ETH_USDT's finest scale)
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("0.01") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val selector = rule.onAllNodes(hasText("0.01") and hasClickAction())[0].fetchSemanticsNode()
        val footer = selector.parent!!.children
        val icon = footer[footer.indexOfFirst { it.id == selector.id } + 1].id
        rule.onNode(SemanticsMatcher("the display icon") { it.id == icon }).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Bids only") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText("Bids only") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        // the asks (3003 and up) go; the bids stay
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("3003"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        waitUntilShown("2997")
    }
}
