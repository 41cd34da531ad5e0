// A notification's link from the program's start: the user's ticket was closed on the server, whose
// notification carries the site's address of the tickets; the bell's centre shows it and its button
// goes through BaseScreenHolder2's link handling (no DeepLinkRoute of the app's own matches it, less
// its language segment) to the in-app browser, which keeps its spinner under Robolectric.
package unnamed

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationLinkTest : RunningAppTest() {
    init {
        val api = signedInRetrofit(server, "noa@mail.test").create(PusherApi::class.java)
        runBlocking {
            val ticket = api.createTicket(MultipartBody.Part.createFormData("title", "Deposit missing"),
                MultipartBody.Part.createFormData("message", "It has not arrived"), emptyList()).body()!!.result!!.uuid!!
            api.closeTicket(CloseTicketRequest(ticket))
        }
        signInRunningApp(server, "noa@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun aClosedTicketsNotificationOpensItsLinkInTheBrowser() {
        openNotifications("1")
        waitUntilShown("Your ticket \"Deposit missing\" is closed.")
        rule.onNode(hasText("Open") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) {
            rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onAllNodesWithText("Ticket closed").assertCountEquals(0)
    }
}
