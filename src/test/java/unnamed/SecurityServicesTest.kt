// Security-service confirmations from the program's start: overview header -> settings -> security
// -> security notifications (NotificationSettingsViewModel): below the notification settings, the
// security services the stub server lists, each with the transports that confirm it. Tapping one
// opens its transport switches (NotificationsEnable, SettingsNotificationsViewModel's security
// branch); switching SMS on asks for the e-mailed code (a wrong one is refused under its field), and
// once it passes the server makes the change and the list shows both transports.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.SecurityServicesRoutes

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SecurityServicesTest : RunningAppTest() {
    private val login = "ada@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        // A phone on the account, so its SMS transport can be switched on.
        synchronized(server.state) { server.state.accounts.getValue(login).phone = "+15550001111" }
    }

    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    // The services come below the notification settings, in the same list.
    private fun scrollTo(text: String) {
        waitUntilShown("Sign-in to the account")
        rule.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Sign-in to the account"))).performScrollToNode(hasText(text))
    }

    // The switches follow the server's transports: e-mail, SMS, the authenticator app.
    private val smsSwitch get() = rule.onAllNodes(isToggleable())[1]

    @Test fun aTransportSwitchedOnIsSavedOnceTheEmailedCodePasses() {
        waitUntilShown(login)
        tap(login)
        waitUntilShown("Security")
        tap("Security")
        waitUntilShown("Security notifications")
        tap("Security notifications")
        scrollTo("Signing in")
        waitUntilShown("Email")
        tap("Signing in")
        waitUntilShown("SMS")

        smsSwitch.assertIsOff().performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Enter the code from the email")
        val code = server.lastCodeFor(login)!!
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        rule.onNode(hasSetTextAction()).performTextInput(wrong)
        tap("Confirm")
        waitUntilShown("The code is invalid.")
        smsSwitch.assertIsOff()
        rule.onNode(hasSetTextAction()).performTextReplacement(code)
        tap("Confirm")

        rule.waitUntil(30_000) { "phone" in SecurityServicesRoutes.enabled(server.state, login).getValue("login") }
        rule.waitUntil(30_000) { runCatching { smsSwitch.assertIsOn() }.isSuccess }
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // The list comes back where it was left, and loads again.
        waitUntilShown("Email, SMS")
    }
}
