// Notification settings from the program's start: overview header -> settings -> security ->
// security notifications (NotificationsSettingsGraph's SettingsNotifications, NotificationSettingsViewModel):
// the categories and settings the stub server lists, each with the transports that are on. Tapping
// a setting opens its switches (NotificationsEnable, SettingsNotificationsViewModel); the e-mail
// switched off there is saved on the server and shows as off when the list is opened again; a switch
// the server refuses goes back.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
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

    private fun shownCount(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    // The switches follow the server's transports: e-mail's first (push has no row), then Telegram's.
    private val emailSwitch get() = rule.onAllNodes(isToggleable())[0]

    @Test fun aTransportSwitchedOffInTheAppIsSavedAndShownAgain() {
        walk(login, "Security", "Security notifications")
        rule.waitUntil(30_000) { shownCount("email, push") == 2 }

        tap("Sign-in to the account")
        waitUntilShown("Email")
        emailSwitch.assertIsOn().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { "email" !in NotificationSettingsRoutes.enabled(server.state, login).getValue("sign_in") }
        waitUntilShown("Saved successfully. Sign-in to the account")
        emailSwitch.assertIsOff()
        // Telegram turned on while its bot is not connected: the server refuses, the switch goes back, free again
        rule.onAllNodes(isToggleable())[1].assertIsOff().performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Something went wrong")
        rule.onAllNodes(isToggleable())[1].assertIsOff().assertIsEnabled()

        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(30_000) { shownCount("email, push") == 1 && shownCount("push") == 1 }
        tap("Sign-in to the account")
        waitUntilShown("Email")
        emailSwitch.assertIsOff()
    }
}
