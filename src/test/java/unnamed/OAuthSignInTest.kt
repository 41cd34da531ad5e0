// Sign in from the program's start with the device's Google account: the sign-in screen's Google
// button -> SignInViewModel.onSocialSignIn -> the provider's ID token (its stand-in, CredentialStore)
// -> NetworkRequester -> OAuthApi -> the stub server's external login, which checks the token; an
// account new to the server is registered and signed in at once, and PIN code creation opens (it then
// leaves the back stack, so changing the PIN in that run gets to the new PIN). Its
// user never set a password, so the security page offers no password item. A Google account bound
// to a user (oauth/bind) signs that user in, after the code sent to the user's address.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Account

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OAuthSignInTest : RunningAppTest() {
    @Test fun signInFromStartWithTheDevicesGoogleAccount() {
        waitUntilShown("Skip", substring = true)
        rule.onNodeWithText("Skip").performClick()
        waitUntilShown("Email address", substring = true)
        // Tapped through its click action: it sits below the fold of the small hosted screen.
        rule.onNodeWithContentDescription("Google").performSemanticsAction(SemanticsActions.OnClick)

        // The provider's stand-in hands over google.user@mail.test: new to the server, it is
        // registered and signed in at once.
        waitUntilShown("Add PIN code", substring = true)
        val tokens = TokenRepository(TokenStore(rule.activity, "auth_tokens"))
        assertTrue(server.state.sessions.any { it.account.login == "google.user@mail.test" && it.accessToken == tokens.getToken() })

        "25802580".forEach { rule.onNode(hasText(it.toString()) and hasClickAction()).performClick() }
        waitUntilShown("google.user@mail.test")
        rule.onNode(hasText("google.user@mail.test") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Security")
        rule.onNode(hasText("Security") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Two-factor authentication", substring = true)
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Password"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }

        // PIN creation left the back stack: a PIN change in the same run gets to its new PIN
        rule.onNode(hasText("PIN code") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Enter current PIN code")
        "2580".forEach { digit ->
            rule.waitUntil(30_000) { rule.onAllNodes(hasText(digit.toString()) and hasClickAction()).fetchSemanticsNodes().size == 1 }
            rule.onNode(hasText(digit.toString()) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        }
        waitUntilShown("Enter new PIN code")
    }

    @Test fun theBoundGoogleAccountSignsInItsUserAfterTheCode() {
        val lina = Account("lina@mail.test", "secret-pass", "email", null).apply { boundAuth["google"] = "google.user@mail.test" }
        synchronized(server.state) { server.state.accounts[lina.login] = lina }
        try {
            waitUntilShown("Skip", substring = true)
            rule.onNodeWithText("Skip").performClick()
            waitUntilShown("Email address", substring = true)
            rule.onNodeWithContentDescription("Google").performSemanticsAction(SemanticsActions.OnClick)
            enterEmailedCode(lina.login)
            waitUntilShown("Add PIN code", substring = true)
            val tokens = TokenRepository(TokenStore(rule.activity, "auth_tokens"))
            assertTrue(server.state.sessions.any { it.account == lina && it.accessToken == tokens.getToken() })
        } finally {
            synchronized(server.state) { lina.boundAuth.clear() } // the other test signs in the Google account itself
        }
    }
}
