// The support tab from the program's start: a signed-in user in the tab shell taps Support in the
// bottom bar; the tab's graph (ProfileRoute) opens the support screen with its SupportScreenView
// binding (HandlerRegistry) and SupportChannelViewModel from the component.
package unnamed

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SupportTabTest : RunningAppTest() {
    init {
        signInRunningApp(server, "sam@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theSupportTabShowsTheWaysToReachSupport() {
        openFromOverview("Support")
        waitUntilShown("Create a ticket")
        rule.onAllNodesWithText("Get help with just an email", useUnmergedTree = true).assertCountEquals(1)
    }
}
