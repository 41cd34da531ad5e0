// Sign-in of an account whose authenticator app is on (see TwoFactorTest for turning it on): after
// the password, the code sheet asks for the app's code beside the e-mailed one; a wrong app code is
// refused, the right one signs in (PIN code creation opens).
package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Account
import stubs.server.Totp

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TwoFactorSignInTest : RunningAppTest() {
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    @Test fun signInAsksForTheAuthenticatorAppsCode() {
        val secret = Totp.newSecret()
        synchronized(server.state) {
            server.state.accounts["eva@mail.test"] = Account("eva@mail.test", "secret-pass", "email", null).also { it.google2faSecret = secret }
        }
        waitUntilShown("Skip", substring = true)
        rule.onNodeWithText("Skip").performClick()
        waitUntilShown("Email address", substring = true)
        field("Email address").performTextInput("eva@mail.test")
        field("Enter password").performTextInput("secret-pass")
        rule.onNode(hasText("Log in") and hasClickAction()).performClick()

        waitUntilShown("Enter the 2FA code", substring = true)
        field("Enter the code from the email").performTextInput(server.lastCodeFor("eva@mail.test")!!)
        val wrong = ((Totp.code(secret).toInt() + 500_000) % 1_000_000).toString().padStart(6, '0')
        field("Enter the 2FA code").performTextInput(wrong)
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()
        waitUntilShown("The two-factor code is invalid.", substring = true)

        rule.onNode(hasSetTextAction() and hasText(wrong)).performTextReplacement(Totp.code(secret))
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()
        waitUntilShown("Add PIN code", substring = true)
    }
}
