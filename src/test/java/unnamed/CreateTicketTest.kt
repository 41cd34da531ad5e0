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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateTicketTest : RunningAppTest() {
    init {
        signInRunningApp(server, "tim@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theSupportTabLeadsToTheNewTicketForm() {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText("Support", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Create a ticket")
        rule.onAllNodesWithText("Create a ticket", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Tickets")
        rule.onNode(hasText("Create a ticket") and hasClickAction()).performClick()
        waitUntilShown("Subject")
        waitUntilShown("Enter message")
        rule.onNode(hasText("Create ticket") and hasClickAction()).assertIsNotEnabled()
    }
}
