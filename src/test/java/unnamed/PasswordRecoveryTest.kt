// Password recovery from the program's start: onboarding's Skip opens sign-in, whose "Forgot your
// password?" opens the reset-password graph; the login gets the server's e-mail code, asked for in
// the confirmation dialog (a wrong one gets the server's refusal), and the accepted code opens the
// new password screen, where a weak password leaves "Create" disabled; the new one is set on the server and PIN creation follows.
// MainActivity -> SignInNavigator -> ResetPasswordRoute -> ResetPasswordViewModel (reCAPTCHA token)
// -> NetworkRepository -> AuthApi -> stub server; CreateNewPasswordRoute -> CreateNewPasswordViewModel -> stub.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Account

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PasswordRecoveryTest : RunningAppTest() {
    private fun button(text: String) = rule.onNode(hasText(text) and hasClickAction())

    @Test fun recoverFromSignInsForgotLink() {
        server.state.accounts["ann@mail.test"] = Account("ann@mail.test", "old-secret", "email", null)
        waitUntilShown("Skip", substring = true)
        rule.onNodeWithText("Skip").performClick()
        waitUntilShown("Forgot your password?", substring = true)
        // below the fold of the test device's small screen: its click action is run directly
        button("Forgot your password?").performSemanticsAction(SemanticsActions.OnClick)

        waitUntilShown("Reset password", substring = true)
        rule.onNode(hasSetTextAction()).performTextInput("ann@mail.test")
        button("Continue").performClick()
        waitUntilShown("Enter the code from the email", substring = true)
        // a wrong code: the dialog shows the server's refusal and stays
        val code = server.lastCodeFor("ann@mail.test")!!
        val wrong = if (code == "000000") "111111" else "000000"
        rule.onNode(hasSetTextAction() and hasText("Enter the code from the email")).performTextInput(wrong)
        button("Confirm").performClick()
        waitUntilShown("The code is invalid.")
        rule.onNode(hasSetTextAction() and hasText(wrong)).performTextReplacement(code)
        button("Confirm").performClick()

        waitUntilShown("Create new password", substring = true)
        rule.onNode(hasSetTextAction()).performTextInput("weak")
        button("Create").assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextReplacement("New-secret-1")
        button("Create").performClick()

        waitUntilShown("Add PIN code", substring = true)
        assertEquals("New-secret-1", server.state.accounts.getValue("ann@mail.test").password)
    }
}
