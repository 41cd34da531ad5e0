// Sign in from the program's start: onboarding's Skip opens the sign-in screen; a wrong password is
// refused under its field; the right one brings the code sheet (the server's e-mail code), and the
// code it accepts opens PIN code creation, with the session's tokens stored; the PIN typed twice
// on its pad is saved and the main tabs open. MainActivity -> the
// sign-in graph -> SignInViewModel -> the sign-in use case (reCAPTCHA token) -> NetworkRepository ->
// AuthApi -> stub server; then the confirmation dialog -> LoginCodeUseCase -> stub server.
package unnamed

import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import dagger.hilt.internal.GeneratedComponentManagerHolder
import host.validateNetwork
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.Account

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignInTest : RunningAppTest() {
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    private fun logIn() = rule.onNode(hasText("Log in") and hasClickAction()).performClick()

    /** From the start, Skip to the sign-in page and type [login] and [password] into its e-mail form. */
    private fun fillTheEmailForm(login: String, password: String) {
        waitUntilShown("Skip", substring = true)
        rule.onNodeWithText("Skip").performClick()
        waitUntilShown("Email address", substring = true)
        field("Email address").performTextInput(login)
        field("Enter password").performTextInput(password)
    }

    @Test fun signInFromStartWithPasswordThenEmailCode() {
        server.state.accounts["ann@mail.test"] = Account("ann@mail.test", "secret-pass", "email", null)
        fillTheEmailForm("ann@mail.test", "wrong-pass")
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
        fillTheEmailForm("ann@mail.test", "secret-pass")
        rule.onNode(hasText("Log in") and hasClickAction()).assertIsEnabled()

        // the phone tab, its form still empty
        rule.onNode(hasText("Phone") and hasClickAction()).performClick()
        rule.waitUntil(30_000) { runCatching { rule.onNode(hasText("Log in") and hasClickAction()).assertIsNotEnabled() }.isSuccess }
    }

    /** Gives the device's network [online] or none and waits until the app's monitor has read it. */
    private fun connect(online: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = if (online) validateNetwork() else ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, it) }
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(manager.activeNetwork!!, capabilities) }
        val monitor = ((app as GeneratedComponentManagerHolder).generatedComponent() as AppComponent2).networkMonitorProvider.get()
        val status = if (online) NetworkMonitor.Status.Available else NetworkMonitor.Status.Unavailable
        rule.waitUntil(30_000) { monitor.networkStatus.value == status }
    }

    @Test fun aSignInThatFailsWithoutConnectionCanBeTriedAgain() {
        server.state.accounts["bea@mail.test"] = Account("bea@mail.test", "secret-pass", "email", null)
        fillTheEmailForm("bea@mail.test", "secret-pass")

        // the request fails before it reaches the server (the app shows its network error): the
        // button comes back instead of loading for ever, and takes the next try once online
        connect(false)
        ShadowLog.clear()
        // the network error's snackbar lies over the button: tapped through its click action
        rule.onNode(hasText("Log in") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // the request's failure is logged (ConnectivityInterceptor), then the button must come back
        rule.waitUntil(30_000) { ShadowLog.getLogs().any { it.msg.orEmpty().contains("No network connection") } }
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Log in") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

        connect(true)
        logIn()
        waitUntilShown("Enter the code from the email", substring = true)
        field("Enter the code from the email").performTextInput(server.lastCodeFor("bea@mail.test")!!)
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()
        // signed in, the code sheet closed and the restored message gone: a clean state for the next test
        waitUntilShown("Add PIN code", substring = true)
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Connection restored"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    }
}
