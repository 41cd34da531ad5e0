// Notification settings from the program's start: overview header -> settings -> security ->
// security notifications (NotificationsSettingsGraph's SettingsNotifications, NotificationSettingsViewModel):
// the categories and settings the stub server lists, each with the transports that are on; a
// transport switched off on the server shows as off when the screen is opened again.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.NotificationSettingsRoutes

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationSettingsTest : RunningAppTest() {
    private val login = "ada@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun theSettingsShowTheServersTransportsAgainAfterReopening() {
        waitUntilShown(login)
        tap(login)
        waitUntilShown("Security")
        tap("Security")
        waitUntilShown("Security notifications")
        tap("Security notifications")
        waitUntilShown("Sign-in to the account")
        waitUntilShown("Password change")
        check(rule.onAllNodes(hasText("email, push")).fetchSemanticsNodes().size == 2)

        synchronized(server.state) { NotificationSettingsRoutes.enabled(server.state, login).getValue("sign_in").remove("email") }
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Sign-in to the account")).fetchSemanticsNodes().isEmpty() }
        tap("Security notifications")
        waitUntilShown("push")
        check(rule.onAllNodes(hasText("email, push")).fetchSemanticsNodes().size == 1)
    }
}
