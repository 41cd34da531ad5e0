// Enabling the authenticator app from the program's start: overview header -> settings -> security
// -> two-factor authentication (TwoFaGraph's SecurityTwoFa, TwoFactorSettingsViewModel: the switch is
// off, as the server says) -> the switch opens the enabling (SecurityEnableTwoFa, EnableTwoFaViewModel):
// the intro, the secret the server made, then the app's code for that secret and the e-mailed code
// (a wrong app code is refused under its field, then a wrong e-mailed code under its own).
// The server turns the app on, the screen closes and the switch shows on (TwoFactorSignInTest: sign-in
// then asks for the app's code).
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.belvirel.navigation.GraphContainer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Totp

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TwoFactorTest : RunningAppTest() {
    private val login = "ada@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    // the bottom bar lies over the header in the test window: clicks are sent as actions
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun theAuthenticatorAppIsEnabledWithTheServersSecretAndItsCode() {
        walk(login, "Security", "Two-factor authentication")
        waitUntilShown("Enable two-factor authentication")
        rule.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)

        waitUntilShown("Make sure you have a 2FA app installed, for example Google Authenticator")
        waitUntilShown("Next") // the button shows a spinner until the server's secret (and its QR image) is in
        tap("Next")
        val secret = awaitOnMain { synchronized(server.state) { server.state.accounts.getValue(login).pendingGoogle2faSecret } }
        waitUntilShown(secret)
        tap("Next")
        waitUntilShown("Enter the 2FA code")
        val wrong = ((Totp.code(secret).toInt() + 500_000) % 1_000_000).toString().padStart(6, '0')
        val code = server.lastCodeFor(login)!!
        val wrongCode = if (code == "000000") "111111" else "000000"
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(wrong)
        rule.onAllNodes(hasSetTextAction())[1].performTextInput(wrongCode)
        tap("Submit")
        waitUntilShown("The two-factor code is invalid.")
        rule.onNode(hasSetTextAction() and hasText(wrong)).performTextReplacement(Totp.code(secret))
        tap("Submit")
        // then the wrong e-mailed code is refused under its own field, below the app's
        waitUntilShown("The code is invalid.")
        val emailField = rule.onNode(hasSetTextAction() and hasText(wrongCode)).fetchSemanticsNode()
        assertTrue(rule.onNodeWithText("The code is invalid.").fetchSemanticsNode().positionInRoot.y >= emailField.positionInRoot.y + emailField.size.height)
        rule.onNode(hasSetTextAction() and hasText(wrongCode)).performTextReplacement(code)
        tap("Submit")

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.accounts.getValue(login).google2faSecret } == secret }
        waitUntilShown("Enable two-factor authentication")
        rule.waitUntil(30_000) { runCatching { rule.onNode(isToggleable()).assertIsOn() }.isSuccess }
    }
}
