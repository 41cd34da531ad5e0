// The hub tab from the program's start: a signed-in user in the tab shell taps Hub in the bottom bar;
// the tab's graph (ProfileRoute) shows the hub page with its HubRouter binding (HandlerRegistry) and
// HubViewModel from the component, whose entries come from the stub server's hub page
// (HubPageContentApi); the send entry's link is the app's own, so a tap opens the send form.
package unnamed

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HubTabTest : RunningAppTest() {
    init {
        signInRunningApp(server, "hana@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theHubTabListsTheServersEntriesAndOpensTheirLinks() {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText("Hub", useUnmergedTree = true)[0].performClick()
        waitUntilShown("P2P trading")
        waitUntilShown("New")
        waitUntilShown("Up to 12%")
        rule.onAllNodesWithText("Send crypto", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Select wallet")
    }
}
