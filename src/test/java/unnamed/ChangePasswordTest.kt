// Changing the password from the program's start: overview header -> settings -> security -> the
// password row (Screen.SecurityPassword, ChangePasswordScreen on ChangePasswordViewModel). A wrong old
// password first gets the server's text under its field; then the old and new password are sent, the code
// dialog follows, a wrong code gets the server's message, and the e-mailed code changes the password
// on the stub server, after which the screen closes.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChangePasswordTest : RunningAppTest() {
    private val login = "paul@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    // the bottom bar lies over the header in the test window: clicks are sent as actions
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun theEmailedCodeChangesThePassword() {
        walk(login, "Security", "Password")
        waitUntilShown("Old password")
        listOf("wrong-pass", "Better-pass1", "Better-pass1").forEachIndexed { field, text ->
            rule.onAllNodes(hasSetTextAction())[field].performTextInput(text)
        }
        tap("Change password")
        waitUntilShown("The password is incorrect.")
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("secret-pass")
        tap("Change password")
        refuseWrongCode(login, "Enter the code from the email")
        enterEmailedCode(login)

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.accounts.getValue(login).password } == "Better-pass1" }
        waitUntilShown("Two-factor authentication")
    }

    // closing the code dialog without a code leaves the form ready to send again
    @Test fun closingTheCodeDialogLetsThePasswordBeSentAgain() {
        walk(login, "Security", "Password")
        waitUntilShown("Old password")
        listOf("secret-pass", "Better-pass1", "Better-pass1").forEachIndexed { field, text ->
            rule.onAllNodes(hasSetTextAction())[field].performTextInput(text)
        }
        tap("Change password")
        waitUntilShown("Enter the code from the email", substring = true)
        rule.onNode(hasClickAction() and hasAnySibling(hasText("Confirmation"))).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Enter the code from the email", substring = true)).fetchSemanticsNodes().isEmpty() }
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Change password") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tap("Change password")
        enterEmailedCode(login)
        rule.waitUntil(30_000) { synchronized(server.state) { server.state.accounts.getValue(login).password } == "Better-pass1" }
    }
}
