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
import host.OnlineRule
import host.mainActivityRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Account
import stubs.server.StubServer
import stubs.server.Totp

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TwoFactorSignInTest {

    @get:Rule(order = 0) val online = OnlineRule()

    @get:Rule(order = 1) val rule = mainActivityRule()

    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() {
            server = StubServer().start().also { it.exportSystemProperties() }
        }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    @Test fun signInAsksForTheAuthenticatorAppsCode() {
        val secret = Totp.newSecret()
        synchronized(server.state) {
            server.state.accounts["eva@mail.test"] = Account("eva@mail.test", "secret-pass", "email", null).also { it.google2faSecret = secret }
        }
        waitFor("Skip")
        rule.onNodeWithText("Skip").performClick()
        waitFor("Email address")
        field("Email address").performTextInput("eva@mail.test")
        field("Enter password").performTextInput("secret-pass")
        rule.onNode(hasText("Log in") and hasClickAction()).performClick()

        waitFor("Enter the 2FA code")
        field("Enter the code from the email").performTextInput(server.lastCodeFor("eva@mail.test")!!)
        val wrong = ((Totp.code(secret).toInt() + 500_000) % 1_000_000).toString().padStart(6, '0')
        field("Enter the 2FA code").performTextInput(wrong)
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()
        waitFor("The two-factor code is invalid.")

        rule.onNode(hasSetTextAction() and hasText(wrong)).performTextReplacement(Totp.code(secret))
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()
        waitFor("Add PIN code")
    }
}
