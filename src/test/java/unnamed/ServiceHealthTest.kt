// The services' health from the program's start: with the withdraw service marked down on the stub
// server (v2/health/service/list), the trading overview (TradingOverviewViewModel, which reads the
// health list through RequestInteractor) answers Send with the service-unavailable message.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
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
class ServiceHealthTest : RunningAppTest() {
    init {
        signInRunningApp(server, "hale@mail.test", GraphContainer.TabsGraph)
        synchronized(server.state) { server.state.services["withdraw"] = false }
    }

    @Test fun sendOnTheTradingOverviewShowsTheServiceIsDown() {
        openFromOverview("Personal")
        waitUntilShown("Trading")
        rule.onAllNodesWithText("Trading", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Trade balance")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Send") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Send") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Service unavailable. Please try again later.")
    }
}
