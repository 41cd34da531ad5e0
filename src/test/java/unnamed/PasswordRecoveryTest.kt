// Password recovery from the program's start: onboarding's Skip opens sign-in, whose "Forgot your
// password?" opens the reset-password graph; the login gets the server's e-mail code, asked for in
// the confirmation dialog, and the accepted code opens the new password screen, where a weak
// password leaves "Create" disabled; the new one is set on the server and PIN creation follows.
// MainActivity -> SignInNavigator -> ResetPasswordRoute -> IdGeneratingViewModel (reCAPTCHA token)
// -> NetworkRepository -> AuthApi -> stub server; CreateNewPasswordRoute -> StateViewModel -> stub.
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
import host.OnlineRule
import host.mainActivityRule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Account
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PasswordRecoveryTest {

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

    private fun button(text: String) = rule.onNode(hasText(text) and hasClickAction())

    @Test fun recoverFromSignInsForgotLink() {
        server.state.accounts["ann@mail.test"] = Account("ann@mail.test", "old-secret", "email", null)
        waitFor("Skip")
        rule.onNodeWithText("Skip").performClick()
        waitFor("Forgot your password?")
        // below the fold of the test device's small screen: its click action is run directly
        button("Forgot your password?").performSemanticsAction(SemanticsActions.OnClick)

        waitFor("Reset password")
        rule.onNode(hasSetTextAction()).performTextInput("ann@mail.test")
        button("Continue").performClick()
        waitFor("Enter the code from the email")
        rule.onNode(hasSetTextAction() and hasText("Enter the code from the email"))
            .performTextInput(server.lastCodeFor("ann@mail.test")!!)
        button("Confirm").performClick()

        waitFor("Create new password")
        rule.onNode(hasSetTextAction()).performTextInput("weak")
        button("Create").assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextReplacement("New-secret-1")
        button("Create").performClick()

        waitFor("Add PIN code")
        assertEquals("New-secret-1", server.state.accounts.getValue("ann@mail.test").password)
    }
}
