// The support tab from the program's start: a signed-in user in the tab shell taps Support in the
// bottom bar; the tab's graph (ProfileRoute) opens the support screen with its SupportScreenView
// binding (HandlerRegistry) and SupportViewModel2 from the component.
package unnamed

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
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
class SupportTabTest {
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
        signInRunningApp(server, "sam@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theSupportTabShowsTheWaysToReachSupport() {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Total funds"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Support", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Create a ticket"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Get help with just an email", useUnmergedTree = true).assertCountEquals(1)
    }
}
