// A new support ticket from the program's start: from the support tab, "Create a ticket" opens the
// tickets (SupportChatGraph: SettingsRoute, SupportTicketsRoute with SupportTicketsViewModel), which,
// with none yet on the server, offer to create one; that opens the form (CreateTicketGraph:
// SupportRoute, CreateTicketScreen with CreateTicketViewModel), whose button waits for a subject and a
// message. The new user fills them in and creates the ticket: it is on the server, and the form goes
// back to the tickets, which show it.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateTicketTest : RunningAppTest() {
    private val login = "tim${System.nanoTime()}@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    @Test fun aNewUserCreatesATicketFromTheForm() {
        openFromOverview("Support")
        waitUntilShown("Create a ticket")
        rule.onAllNodesWithText("Create a ticket", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Tickets")
        rule.onNode(hasText("Create a ticket") and hasClickAction()).performClick()
        waitUntilShown("Subject")
        waitUntilShown("Max. 44 characters") // the limit the subject is held to
        rule.onNode(hasText("Create ticket") and hasClickAction()).assertIsNotEnabled()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Deposit not credited")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("My deposit has not arrived yet")
        rule.onNode(hasText("Create ticket") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) {
            rule.onAllNodes(hasText("Deposit not credited") and hasSetTextAction().not(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        val api = signedInRetrofit(server, login).create(PusherApi::class.java)
        val onServer = runBlocking { api.listTickets(ChannelInfoRequest()).body()!!.result!!.items!! }
        assertEquals(listOf("Deposit not credited"), onServer.map { it.title })
    }
}
