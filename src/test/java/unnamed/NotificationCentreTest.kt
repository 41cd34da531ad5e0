// The notification centre from the program's start: the overview's bell, badged with the server's
// unread count, opens the notifications graph (NotificationsRoute, NotificationsScreen with its
// NotificationsRoute2 binding and NotificationsViewModel), which lists the server's notifications
// (a link's button labelled with its type); scrolled to its end, the list loads the next page.
package unnamed

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToKey
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Notification
import stubs.server.NotificationRoutes

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationCentreTest : RunningAppTest() {
    private val deposit: Notification

    init {
        signInRunningApp(server, "nia@mail.test", GraphContainer.TabsGraph)
        deposit = NotificationRoutes.notify(server.state, "nia@mail.test", "Deposit", "10 USDT arrived")
        repeat(NotificationRoutes.PAGE) { NotificationRoutes.notify(server.state, "nia@mail.test", "News", "Notice $it").read = true }
        NotificationRoutes.notify(server.state, "nia@mail.test", "Login", "A new device signed in", "support/tickets")
    }

    @Test fun theBellOpensTheServersNotifications() {
        openNotifications("2")
        waitUntilShown("Notifications")
        waitUntilShown("A new device signed in")
        waitUntilShown("Open")
        val list = rule.onNode(hasScrollToIndexAction(), useUnmergedTree = true)
        list.performScrollToIndex(NotificationRoutes.PAGE - 1)
        rule.waitUntil(30_000) { runCatching { list.performScrollToKey(deposit.uuid) }.isSuccess }
        waitUntilShown("10 USDT arrived")
    }
}
