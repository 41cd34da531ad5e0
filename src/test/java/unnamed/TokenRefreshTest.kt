// An expired access token from the program's start: the signed-in user's token has expired on the
// stub server, so the overview's first calls get 401; the app's AuthInterceptor asks
// v2/refresh-session for a new token, stores it and repeats the calls, and the overview shows the
// server's balance.
package unnamed

import com.belvirel.navigation.GraphContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TokenRefreshTest : RunningAppTest() {
    private val login = "rhea@mail.test"
    private val expired: String

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        server.expireAccessTokens()
        expired = server.state.sessions.single { it.account.login == login }.accessToken
    }

    @Test fun theOverviewLoadsThroughATokenRefresh() {
        // the new account's 1000 USDT and 0.05 BTC
        waitUntilShown("4000.00")
        val session = synchronized(server.state) { server.state.sessions.single { it.account.login == login } }
        assertNotEquals(expired, session.accessToken)
        assertEquals(session.accessToken, TokenRepository(TokenStore(rule.activity, "auth_tokens")).getToken())
    }
}
