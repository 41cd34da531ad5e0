// Sign up with e-mail and password, then the e-mail code: SignUpViewModel -> SignUpDependencies
// (with a reCAPTCHA token) -> NetworkRepository -> AuthApi -> stub server, then
// SignUpCodeConfirmationUseCase with the code the server sent (a wrong one gets the server's
// message); the account exists on the server, the issued tokens are stored and PIN creation is
// asked for.
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
// The test builds the classes it drives itself, so the plain Application hosts it, without the app's start.
@Config(application = android.app.Application::class)
class SignUpTest {
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun signUpWithEmailThenCode() {
        val api = Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient())
            .addConverterFactory(JsonDefaults.json.asConverterFactory("application/json".toMediaType()))
            .build().create(AuthApi::class.java)
        val repository = NetworkRepository(ValueWithStatus(api, JsonDefaults.json), ResponseHandler())
        val app = RuntimeEnvironment.getApplication()
        val captcha = CaptchaRepositoryRecaptchaImpl(app, CoroutineScope(SupervisorJob() + Dispatchers.IO))
        val tokens = TokenRepository(TokenStore(app, "auth_tokens"))
        val viewModel = SignUpViewModel(SignUpDependencies(repository, captcha), SignUpCodeConfirmationUseCase(repository, captcha), tokens)

        // a malformed address gets the form's message and sends nothing
        viewModel.updateEmail("bob-at-mail")
        viewModel.updateEmailPassword("secret-pass")
        viewModel.opposeIsNotUsCitizen()
        viewModel.signUp()
        assertEquals(UiText.resource(com.belvirel.bundle.R.string.enter_valid_email), awaitOnMain { viewModel.uiState.value.email.errorMessage })
        assertNull(server.lastCodeFor("bob-at-mail"))

        viewModel.updateEmail("bob@mail.test")
        viewModel.signUp()
        val asked = awaitOnMain { viewModel.confirmation.value }
        assertEquals(RequestKey.EMAIL, asked.type)
        assertEquals("bo***@mail.test", asked.name)

        // a wrong code gets the server's message
        val code = server.lastCodeFor("bob@mail.test")!!
        val shown = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { StateHolderOptions.events.first() }
        viewModel.confirmCode(if (code == "000000") "111111" else "000000")
        assertEquals(UiText.Str("The code is invalid."), runBlocking { withTimeout(10_000) { shown.await() } }.text)
        viewModel.confirmCode(code)
        val next = runBlocking { withTimeout(10_000) { viewModel.effectFlow.first() } }
        assertEquals(Screen.PinCodeCreate(Screen.PinCodeCreate.Mode.CREATE, true), next)
        assertEquals("secret-pass", server.state.accounts.getValue("bob@mail.test").password)
        assertTrue(server.state.sessions.any { it.accessToken == tokens.getToken() && it.refreshToken == tokens.getRefreshToken() })
    }
}
