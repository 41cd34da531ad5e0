// The way to a new support ticket from the program's start: from the support tab, "Create a ticket"
// opens the tickets (SupportChatGraph: SettingsRoute, SupportTicketsRoute with
// SupportTicketsViewModel), which, with none yet on the server, offer to create one; that opens the
// form (CreateTicketGraph: SupportRoute, CreateTicketScreen with CreateTicketViewModel), whose
// button waits for a subject and a message. (Typing into the form's InputField leaves Compose busy
// for the tests after it under Robolectric, so the creation itself is SupportTest's, through the
// view model.)
package unnamed

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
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
class CreateTicketTest {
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
        signInRunningApp(server, "tim@mail.test", GraphContainer.TabsGraph)
    }

    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun theSupportTabLeadsToTheNewTicketForm() {
        waitFor("Total funds")
        rule.onAllNodesWithText("Support", useUnmergedTree = true)[0].performClick()
        waitFor("Create a ticket")
        rule.onAllNodesWithText("Create a ticket", useUnmergedTree = true)[0].performClick()
        waitFor("Tickets")
        rule.onNode(hasText("Create a ticket") and hasClickAction()).performClick()
        waitFor("Subject")
        waitFor("Enter message")
        rule.onNode(hasText("Create ticket") and hasClickAction()).assertIsNotEnabled()
    }
}
