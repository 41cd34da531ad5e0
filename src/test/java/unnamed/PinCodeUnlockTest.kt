// Unlock from the program's start: a user who signed in before (the server's session in the app's
// token store, a PIN on the device) is asked for the PIN by the loader; a wrong PIN is refused, the
// right one opens the tab shell. With biometrics allowed, the loader's PIN screen
// offers the prompt at once and a recognised finger lets the user in (Robolectric's prompt shadow);
// turned down, the PIN pad stays. "Log out" (PIN forgotten) ends the session on the server and
// opens sign-in.
// MainActivity -> LoaderViewModel -> EnterPinCodeGraph -> PinCodeEnterRoute -> PinCodeEnterViewModel
// -> the PIN store; then PinCodeEnterNavigator -> the tabs.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import stubs.server.Account

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PinCodeUnlockTest : RunningAppTest() {
    private val session = synchronized(server.state) {
        server.state.openSession(Account("eve@mail.test", "secret-pass", "email", null).also { server.state.accounts[it.login] = it })
    }

    init {
        // The device of a user who signed in before: the session's tokens, the PIN 2580, biometrics allowed.
        val component = (RuntimeEnvironment.getApplication() as InjectedApplication).generatedComponent() as AppComponent2
        component.tokenRepositoryProvider.get().setAccessToken(session.accessToken)
        component.tokenRepositoryProvider.get().setRefreshToken(session.refreshToken)
        runBlocking {
            component.dataStoreRepositoryProvider.get().setPinCode("2580")
            component.dataStoreRepositoryProvider.get().setBiometricEnabled(true)
        }
    }

    // the prompt comes after the loader's server check, by way of the main looper (navigation, the prompt's fragment):
    // the wait lets the app run (waitForIdle) or, when the check ends late on a loaded machine, the looper stands still
    private fun awaitPrompt() = rule.waitUntil(30_000) { rule.waitForIdle(); ShadowBiometricPrompt.getCurrentPrompt() != null }

    private fun type(pin: String) = pin.forEach { rule.onNode(hasText(it.toString()) and hasClickAction()).performClick() }

    @Test fun unlockWithPin() {
        // the user turns the prompt down and types the PIN
        awaitPrompt()
        ShadowBiometricPrompt.cancelCurrentSession()
        waitUntilShown("Enter PIN code", substring = true)
        type("1111")
        // refused: the app says so and the PIN screen stays; once the message is gone the pad takes digits again
        waitUntilShown("Invalid PIN code")
        rule.onNode(hasText("Enter PIN code")).assertExists()
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Invalid PIN code"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        type("2580")
        waitUntilShown("Total funds", substring = true)
    }

    @Test fun unlockWithBiometrics() {
        awaitPrompt()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntilShown("Total funds", substring = true)
    }

    @Test fun forgottenPinEndsTheSession() {
        // the pad's "Log out" is there whether or not the prompt is up (the prompt is the other tests' part)
        waitUntilShown("Log out", substring = true)
        // below the pad, out of the small test screen: its click action is run directly
        rule.onNode(hasText("Log out") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Email address", substring = true)
        assertTrue(server.state.sessions.none { it.accessToken == session.accessToken })
    }
}
