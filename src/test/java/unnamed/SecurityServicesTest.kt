// Security-service confirmations from the program's start: overview header -> settings -> security
// -> security notifications (NotificationSettingsViewModel): below the notification settings, the
// security services the stub server lists, each with the transports that confirm it. Tapping one
// opens its transport switches (NotificationsEnable, SettingsNotificationsViewModel's security
// branch); switching SMS on asks for the e-mailed code, and once it passes the server makes the
// change and the list shows both transports.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.SecurityServicesRoutes

@RunWith(RobolectricTestRunner::class)
// A tall window: the services come below the notification settings, all shown at once.
@Config(sdk = [35], qualifiers = "h2000dp")
class SecurityServicesTest : RunningAppTest() {
    private val login = "ada@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        // A phone on the account, so its SMS transport can be switched on.
        synchronized(server.state) { server.state.accounts.getValue(login).phone = "+15550001111" }
    }

    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    // The switches follow the server's transports: e-mail, SMS, the authenticator app.
    private val smsSwitch get() = rule.onAllNodes(isToggleable())[1]

    @Test fun aTransportSwitchedOnIsSavedOnceTheEmailedCodePasses() {
        walk(login, "Security", "Security notifications", "Signing in")
        waitUntilShown("SMS")

        smsSwitch.assertIsOff().performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Enter the code from the email")
        // Until the code passes, the server keeps the service as it was and the switch stays off.
        smsSwitch.assertIsOff()
        assertEquals(setOf("email"), SecurityServicesRoutes.enabled(server.state, login).getValue("login"))
        refuseWrongCode(login, "Enter the code from the email")
        rule.onNode(hasSetTextAction()).performTextInput(server.lastCodeFor(login)!!)
        tap("Confirm")

        rule.waitUntil(30_000) { "phone" in SecurityServicesRoutes.enabled(server.state, login).getValue("login") }
        rule.waitUntil(30_000) { runCatching { smsSwitch.assertIsOn() }.isSuccess }
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitUntilShown("Email, SMS")
    }
}
