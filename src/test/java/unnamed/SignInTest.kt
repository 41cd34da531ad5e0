// Sign in with password, then the e-mail code: SignInViewModel -> sign-in use case (with a reCAPTCHA
// token) -> NetworkRepository -> AuthApi -> stub server, then LoginCodeUseCase with the code the
// server sent; the tokens the server issued are stored and PIN creation is asked for.
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.Account
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
// BelvirelApplication joins the build with AppComponent2; until then the plain Application hosts the test.
@Config(application = android.app.Application::class)
class SignInTest {
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun signInWithPasswordThenEmailCode() {
        server.state.accounts["ann@mail.test"] = Account("ann@mail.test", "secret-pass", "email", null)
        val api = Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient())
            .addConverterFactory(JsonDefaults.json.asConverterFactory("application/json".toMediaType()))
            .build().create(AuthApi::class.java)
        val repository = NetworkRepository(ValueWithStatus(api, JsonDefaults.json), ResponseHandler())
        val app = RuntimeEnvironment.getApplication()
        val captcha = CaptchaRepositoryRecaptchaImpl(app, CoroutineScope(SupervisorJob() + Dispatchers.IO))
        val tokens = TokenRepository(TokenStore(app, "auth_tokens"))
        val viewModel = SignInViewModel(ReportStateCollector(repository, captcha), LoginCodeUseCase(repository), tokens)

        viewModel.updateEmail("ann@mail.test")
        viewModel.updateEmailPassword("wrong-pass")
        viewModel.signIn()
        val refused = await { viewModel.uiState.value.emailPassword.errorMessage }
        assertEquals(UiText.Str("Invalid login or password."), refused)

        viewModel.updateEmailPassword("secret-pass")
        viewModel.signIn()
        val asked = await { viewModel.confirmations.value.takeIf { it.isNotEmpty() } }
        assertEquals(RequestKey.EMAIL, asked.single().type)

        viewModel.confirmCodes(listOf(server.lastCodeFor("ann@mail.test")!!))
        val next = runBlocking { withTimeout(10_000) { viewModel.effectFlow.first() } }
        assertEquals(Screen.PinCodeCreate(Screen.PinCodeCreate.Mode.CREATE, true), next)
        assertTrue(server.state.sessions.any { it.accessToken == tokens.getToken() && it.refreshToken == tokens.getRefreshToken() })
    }
}
