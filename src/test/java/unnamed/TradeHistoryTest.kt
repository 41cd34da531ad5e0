// The orders screen from the program's start: a signed-in user with a buy order resting on ETH_USDT
// opens the pair from the markets tab; the history icon of the trade page's orders section opens the
// orders screen (TradeHistoryGraph: OrdersPaginatedScreen on OrdersPaginatedViewModel, entry 73) on
// its open tab, which shows the order from the stub server with the day it was placed; its history
// tab shows the user's closed orders, and scrolling to its end brings the second page (five a page).
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.SpotOrder

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TradeHistoryTest : RunningAppTest() {
    init {
        signInRunningApp(server, "history@mail.test", GraphContainer.TabsGraph)
        restingBuy(server, "history@mail.test")
        // six cancelled orders, whose totals 101 (the oldest) to 106 tell them apart
        synchronized(server.state) {
            val exchange = server.state.exchange
            for (i in 1..6) exchange.markets.getValue("ETH_USDT").orders.add(SpotOrder(exchange.newId("o"),
                server.state.accounts.getValue("history@mail.test"), "ETH_USDT", "limit", "sell", BigDecimal("3100"),
                BigDecimal("0.1"), BigDecimal("${100 + i}"), LocalDateTime.now().minusHours(7L - i)).also { it.state = "cancelled" })
        }
    }

    @Test fun theSpotPagesHistoryIconOpensTheOrdersScreen() {
        openPair("3 000.00")
        waitUntilShown("Open (1)")
        // the history icon: the clickable at the end of the section's tab row, right of its History tab
        val tab = rule.onAllNodesWithText("History", useUnmergedTree = true)[0].fetchSemanticsNode()
        val icon = rule.onAllNodes(hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes().first {
            it.positionInRoot.x >= tab.positionInRoot.x + tab.size.width &&
                it.positionInRoot.y < tab.positionInRoot.y + tab.size.height && it.positionInRoot.y + it.size.height > tab.positionInRoot.y
        }
        rule.onNode(SemanticsMatcher("history icon") { it.id == icon.id }, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("List of orders")
        waitUntilShown("Active")
        waitUntilShown("· ${LocalDate.now()}", substring = true)
        rule.onAllNodesWithText("History", useUnmergedTree = true)[0].performClick()
        waitUntilShown("106")
        // the list's end, scrolled to, asks for its second page (five a page), which brings the oldest
        val id = rule.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("106")), useUnmergedTree = true).onLast().fetchSemanticsNode().id
        val list = rule.onNode(SemanticsMatcher("history list") { it.id == id }, useUnmergedTree = true)
        list.performScrollToIndex(4)
        rule.waitUntil(30_000) { runCatching { list.performScrollToIndex(5) }.isSuccess }
        waitUntilShown("101")
    }
}
