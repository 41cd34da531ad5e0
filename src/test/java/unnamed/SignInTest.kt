// Sign in from the program's start: onboarding's Skip opens the sign-in screen; a wrong password is
// refused under its field; the right one brings the code sheet (the server's e-mail code), and the
// code it accepts opens PIN code creation, with the session's tokens stored; the PIN typed twice
// on its pad is saved and the main tabs open. MainActivity -> the
// sign-in graph -> SignInViewModel -> the sign-in use case (reCAPTCHA token) -> NetworkRepository ->
// AuthApi -> stub server; then the confirmation dialog -> LoginCodeUseCase -> stub server.
package unnamed

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Account

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignInTest : RunningAppTest() {
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    private fun logIn() = rule.onNode(hasText("Log in") and hasClickAction()).performClick()

    @Test fun signInFromStartWithPasswordThenEmailCode() {
        server.state.accounts["ann@mail.test"] = Account("ann@mail.test", "secret-pass", "email", null)
        waitUntilShown("Skip", substring = true)
        rule.onNodeWithText("Skip").performClick()
        waitUntilShown("Email address", substring = true)

        field("Email address").performTextInput("ann@mail.test")
        field("Enter password").performTextInput("wrong-pass")
        logIn()
        waitUntilShown("Invalid login or password.", substring = true)

        // The typed password hides the field's placeholder: it is the form's second field.
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("secret-pass")
        logIn()
        waitUntilShown("Enter the code from the email", substring = true)
        field("Enter the code from the email").performTextInput(server.lastCodeFor("ann@mail.test")!!)
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()

        waitUntilShown("Add PIN code", substring = true)
        val tokens = TokenRepository(TokenStore(rule.activity, "auth_tokens"))
        assertTrue(server.state.sessions.any { it.accessToken == tokens.getToken() })

        "25802580".forEach { rule.onNode(hasText(it.toString()) and hasClickAction()).performClick() }
        waitUntilShown("Total funds", substring = true)
    }

    @Test fun thePhoneTabsLogInWaitsForThePhoneForm() {
        waitUntilShown("Skip", substring = true)
        rule.onNodeWithText("Skip").performClick()
        waitUntilShown("Email address", substring = true)
        field("Email address").performTextInput("ann@mail.test")
        field("Enter password").performTextInput("secret-pass")
        rule.onNode(hasText("Log in") and hasClickAction()).assertIsEnabled()

        // the phone tab, its form still empty
        rule.onNode(hasText("Phone") and hasClickAction()).performClick()
        rule.waitUntil(30_000) { runCatching { rule.onNode(hasText("Log in") and hasClickAction()).assertIsNotEnabled() }.isSuccess }
    }

}
