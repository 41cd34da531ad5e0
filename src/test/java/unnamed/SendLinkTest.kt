// The notification link to sending, from the program's start: a notification whose link is the site's
// send address (with its language segment) opens, from the notification centre's Open button, the
// send graph's form (DeepLinkRoute.WALLET_SEND), which lists the server's wallets.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.NotificationRoutes

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SendLinkTest : RunningAppTest() {
    private val login = "lin@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        NotificationRoutes.notify(server.state, login, "Top up received", "Send it on", "https://exchange.example/en/wallet/send")
    }

    private fun tap(text: String) = rule.onAllNodes(hasText(text) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)

    @Test fun theNotificationsSendLinkOpensTheForm() {
        openNotifications("1")
        waitUntilShown("Send it on")
        tap("Open")
        waitUntilShown("Select wallet")
        tap("Select wallet")
        waitUntilShown("1000", substring = true)
    }
}
