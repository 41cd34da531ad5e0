// The orders screen (TradeHistoryGraph: OrdersPaginatedScreen on OrdersPaginatedViewModel, entry 73)
// in the running app: its open orders and its history load from the stub server (a new user has
// none) and the tab row switches between them. Nothing in the app opens this graph yet, so the app
// starts on it.
package unnamed

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.RootGraphs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TradeHistoryTest : RunningAppTest() {
    init {
        signInRunningApp(server, "orders@mail.test", RootGraphs.TradeHistoryGraph.DEFAULT)
    }

    @Test fun theOpenOrdersAndTheHistoryLoad() {
        waitUntilShown("List of orders")
        waitUntilShown("No open orders")
        rule.onAllNodesWithText("History", useUnmergedTree = true)[0].performClick()
        waitUntilShown("No order history")
    }
}
