// Sign in from the program's start with the device's Google account: the sign-in screen's Google
// button -> SignInViewModel.onSocialSignIn -> the provider's ID token (its stand-in, CredentialStore)
// -> NetworkRequester -> OAuthApi -> the stub server's external login, which checks the token; an
// account new to the server is registered and signed in at once, and PIN code creation opens.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import host.OnlineRule
import host.mainActivityRule
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OAuthSignInTest {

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

    @Test fun signInFromStartWithTheDevicesGoogleAccount() {
        waitFor("Skip")
        rule.onNodeWithText("Skip").performClick()
        waitFor("Email address")
        // Tapped through its click action: it sits below the fold of the small hosted screen.
        rule.onNodeWithContentDescription("Google").performSemanticsAction(SemanticsActions.OnClick)

        // The provider's stand-in hands over google.user@mail.test: new to the server, it is
        // registered and signed in at once.
        waitFor("Add PIN code")
        val tokens = TokenRepository(TokenStore(rule.activity, "auth_tokens"))
        assertTrue(server.state.sessions.any { it.account.login == "google.user@mail.test" && it.accessToken == tokens.getToken() })
    }
}
