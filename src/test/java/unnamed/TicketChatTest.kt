// The ticket chat from the program's start: the support tab's "Create a ticket" opens the tickets,
// a ticket opens its chat (Screen.SupportChat in SupportChatGraph: ChatScreen with its
// SupportChatNavigation binding and SupportChatViewModel), which shows the server's messages; a
// message sent there goes out through SendMessageWorker and is on the server, shown once; one written
// on another device comes over the support socket and shows too. The ticket's image is
// loaded (Coil) from the address the server gives for it.
package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TicketChatTest : RunningAppTest() {
    private val api = signedInRetrofit(server, "ivy@mail.test").create(PusherApi::class.java)
    private val ticket: String

    init {
        ticket = runBlocking {
            api.createTicket(
                MultipartBody.Part.createFormData("title", "Withdrawal pending"),
                MultipartBody.Part.createFormData("message", "My withdrawal is still pending"),
                listOf(MultipartBody.Part.createFormData("attachments[]", "receipt.png", png().toRequestBody("image/png".toMediaType()))),
            ).body()!!.result!!.uuid!!
        }
        val component = (RuntimeEnvironment.getApplication() as InjectedApplication).generatedComponent() as AppComponent2
        val session = synchronized(server.state) { server.state.openSession(server.state.accounts.getValue("ivy@mail.test")) }
        component.tokenRepositoryProvider.get().setAccessToken(session.accessToken)
        component.tokenRepositoryProvider.get().setRefreshToken(session.refreshToken)
        component.authGraphNavigatorProvider.get().setStartDest(GraphContainer.TabsGraph)
    }

    @Test fun aMessageSentInTheChatReachesTheServer() {
        openFromOverview("Support")
        waitUntilShown("Create a ticket")
        rule.onAllNodesWithText("Create a ticket", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Withdrawal pending")
        rule.onNodeWithText("Withdrawal pending").performClick()
        waitUntilShown("Send")
        rule.waitUntil(30_000) {
            coil.Coil.imageLoader(rule.activity).memoryCache!!.keys.any { it.key.startsWith(server.baseUrl + "support/attachments/") }
        }
        rule.onNode(hasSetTextAction()).performTextInput("Any news?")
        rule.onNode(hasText("Send") and hasClickAction()).performClick()
        rule.waitUntil(30_000) {
            rule.onAllNodes(hasText("Any news?") and hasSetTextAction().not(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        rule.waitUntil(30_000) { rule.waitForIdle(); "Any news?" in runBlocking { api.listTicketMessages(StatusRequest(null, ticket)).body()?.result?.items.orEmpty().map { it?.message } } }
        val tablet = signedInRetrofit(server, "ivy@mail.test", "tablet").create(PusherApi::class.java)
        runBlocking { tablet.replyToTicket(MultipartBody.Part.createFormData("uuid", ticket), MultipartBody.Part.createFormData("message", "Sent from my tablet"), emptyList()) }
        waitUntilShown("Sent from my tablet")
        assertEquals(1, rule.onAllNodes(hasText("Any news?") and hasSetTextAction().not(), useUnmergedTree = true).fetchSemanticsNodes().size)
    }

    private fun png(): ByteArray = java.io.ByteArrayOutputStream().also {
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()
}
