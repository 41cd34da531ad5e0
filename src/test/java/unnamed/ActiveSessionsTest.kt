// The active sessions page: its view model lists the account's sessions from the stub server and
// ends all the others (the use cases over NetworkApiImpl on the app's UserApi, as the component builds them).
package unnamed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.Account
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActiveSessionsTest {
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheSessionsAndEndsAllTheOthers() {
        val (current, other) = synchronized(server.state) {
            val account = Account("eve@mail.test", "secret-pass", "email", null)
            server.state.accounts[account.login] = account
            server.state.openSession(account) to server.state.openSession(account)
        }
        val tokens = TokenRepository(TokenStore(ApplicationProvider.getApplicationContext(), "auth_tokens"))
        tokens.setAccessToken(current.accessToken)
        tokens.setRefreshToken(current.refreshToken)
        val auth = AuthInterceptor(server.baseUrl, TokenStorage(tokens), AuthHeaderProvider(tokens), TokenRefresher(tokens), SessionExpiryHandler(tokens))
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl)
            .addConverterFactory(JsonDefaults.json.asConverterFactory("application/json".toMediaType()))
            .callFactory(OkHttpClient.Builder().addInterceptor(auth).build())
            .build()
        val source = NetworkApiImpl(ValueWithStatus(retrofit.create(UserApi::class.java), JsonDefaults.json), ResponseHandler())
        val viewModel = ActiveSessionsViewModel(GetActiveSessionsUseCase(source), TerminateSessionsUseCase(source))

        awaitState(viewModel) { it.sessions?.size == 2 }
        assertEquals(listOf(current.uuid, other.uuid).sorted(), viewModel.state.value.sessions!!.map { it.uuid!! }.sorted())
        assertEquals(current.uuid, viewModel.state.value.sessions!!.single { it.isCurrentSession }.uuid)

        viewModel.onIntent(AccountSecurityEvent.TerminateAllSessionsClicked)
        awaitState(viewModel) { it.sessions?.size == 1 }
        assertEquals(current.uuid, viewModel.state.value.sessions!!.single().uuid)
        assertTrue(synchronized(server.state) { server.state.sessions.none { it === other } })
    }

    private fun awaitState(viewModel: ActiveSessionsViewModel, done: (SessionsState) -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(viewModel.state.value)) return
            Thread.sleep(50)
        }
        throw AssertionError("state not reached: ${viewModel.state.value}")
    }
}
