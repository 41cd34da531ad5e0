// The orders screen from the program's start: a signed-in user with a buy order resting on ETH_USDT
// opens the pair from the markets tab; the history icon of the trade page's orders section opens the
// orders screen (TradeHistoryGraph: OrdersPaginatedScreen on OrdersPaginatedViewModel, entry 73) on
// its open tab, which shows the order from the stub server; its history tab has none.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TradeHistoryTest : RunningAppTest() {
    init {
        signInRunningApp(server, "history@mail.test", GraphContainer.TabsGraph)
        restingBuy(server, "history@mail.test")
    }

    @Test fun theSpotPagesHistoryIconOpensTheOrdersScreen() {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText("Markets", useUnmergedTree = true)[0].performClick()
        waitUntilShown("3 000.00")
        rule.onAllNodesWithText("3 000.00", useUnmergedTree = true)[0].performClick()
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
        rule.onAllNodesWithText("History", useUnmergedTree = true)[0].performClick()
        waitUntilShown("No order history")
    }
}
