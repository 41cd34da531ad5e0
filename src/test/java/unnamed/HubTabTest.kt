// The hub tab from the program's start: a signed-in user in the tab shell taps Hub in the bottom bar;
// the tab's graph (ProfileRoute) shows the hub page with its HubRouter binding (HandlerRegistry) and
// HubViewModel from the component, whose services and ways to earn come from the stub server's hub
// page (HubPageContentApi); the send entry's link is the app's own, so a tap opens the send form.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToIndex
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
        openFromOverview("Hub")
        waitUntilShown("P2P trading")
        waitUntilShown("New")
        // the ways to earn follow the services in the list
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(5)
        waitUntilShown("Up to 12%")
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(1)
        rule.onNode(hasText("Send crypto") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Select wallet")
    }
}
