// Sign in from the program's start: onboarding's Skip opens the sign-in screen; a wrong password is
// refused under its field; the right one brings the code sheet (the server's e-mail code), and the
// code it accepts opens PIN code creation, with the session's tokens stored; the PIN typed twice
// on its pad is saved and the main tabs open. MainActivity -> the
// sign-in graph -> SignInViewModel -> the sign-in use case (reCAPTCHA token) -> NetworkRepository ->
// AuthApi -> stub server; then the confirmation dialog -> LoginCodeUseCase -> stub server.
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Account
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignInTest {

    @get:Rule(order = 0) val online = OnlineRule()

    @get:Rule(order = 1) val rule = mainActivityRule()

    companion object {
        // The app reads the server's address when it starts, before the test's own fields are set.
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

    private fun logIn() = rule.onNode(hasText("Log in") and hasClickAction()).performClick()

    @Test fun signInFromStartWithPasswordThenEmailCode() {
        server.state.accounts["ann@mail.test"] = Account("ann@mail.test", "secret-pass", "email", null)
        waitFor("Skip")
        rule.onNodeWithText("Skip").performClick()
        waitFor("Email address")

        field("Email address").performTextInput("ann@mail.test")
        field("Enter password").performTextInput("wrong-pass")
        logIn()
        waitFor("Invalid login or password.")

        // The typed password hides the field's placeholder: it is the form's second field.
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("secret-pass")
        logIn()
        waitFor("Enter the code from the email")
        field("Enter the code from the email").performTextInput(server.lastCodeFor("ann@mail.test")!!)
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()

        waitFor("Add PIN code")
        val tokens = TokenRepository(TokenStore(rule.activity, "auth_tokens"))
        assertTrue(server.state.sessions.any { it.accessToken == tokens.getToken() })

        "25802580".forEach { rule.onNode(hasText(it.toString()) and hasClickAction()).performClick() }
        waitFor("Total funds")
    }

}
