// Changing the e-mail from the program's start: overview header -> settings -> security -> the e-mail
// row (Screen.EmailPhone, InputScreenKt on CountrySearchViewModel). The new address is typed and sent;
// the code dialog follows, and the code sent to the new address changes the account's e-mail on the
// stub server (a wrong code first gets the server's message); the screen closes and the security page shows the new address. The phone row of a
// user with no phone adds one: the dial code and the number, then the code sent by SMS.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EmailPhoneTest : RunningAppTest() {
    private val login = "emma@mail.test"
    private val newEmail = "emma.new@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    // the bottom bar lies over the header in the test window: clicks are sent as actions
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun theCodeSentToTheNewAddressChangesTheEmail() {
        walk(login, "Security", "Email")
        waitUntilShown("Change email")
        rule.onNode(hasSetTextAction()).performTextInput(newEmail)
        tap("Change email")
        refuseWrongCode(newEmail, "Enter the code from the email")
        enterEmailedCode(newEmail)

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.accounts.getValue(login).email } == newEmail }
        waitUntilShown(newEmail)
    }

    @Test fun theSmsCodeAddsThePhone() {
        walk(login, "Security", "Phone number")
        waitUntilShown("Add phone number")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("+44")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("7700900123")
        tap("Add phone number")
        refuseWrongCode("+447700900123", "Enter the code from the SMS")
        rule.onNode(hasSetTextAction() and hasText("Enter the code from the SMS")).performTextInput(server.lastCodeFor("+447700900123")!!)
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.accounts.getValue(login).phone } == "+447700900123" }
        waitUntilShown("+447700900123")
    }
}
