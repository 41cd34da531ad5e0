// The P2P hub from the program's start: a signed-in user on the overview taps the P2P account; the
// overview tab's shared P2P graph (ProfileRoute) shows TradeScreen with its NavigationCallbacks
// binding (P2PNavigator) and P2PViewModel from the component: the P2P balance and the user's trade
// activity (the P2P profile, api/v1/profiles/{nickname}), and the stub server's best offers (P2pApi
// api/v1/p2p/best-offers). An offer opens on the P2P site in the in-app browser.
package unnamed

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
}
