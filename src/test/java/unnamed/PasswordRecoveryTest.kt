// Password recovery through its view models against the stub server: IdGeneratingViewModel
// requests the code (with a reCAPTCHA token), asks for it in the confirmation dialog and checks
// it, which opens the new password screen with the check's payload; StateViewModel sets the new
// password (a too short one is refused and leaves the old one), and the new session's tokens are
// kept before PIN creation.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import com.belvirel.corenavigation.Screen
import org.robolectric.shadows.ShadowLooper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.Account
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
// The test builds the classes it drives itself, so the plain Application hosts it, without the app's start.
@Config(application = android.app.Application::class)
class PasswordRecoveryTest {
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
    fun recoverWithCodeAndSetNewPassword() {
        server.state.accounts["ann@mail.test"] = Account("ann@mail.test", "old-secret", "email", null)
        val api = Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient())
            .addConverterFactory(JsonDefaults.json.asConverterFactory("application/json".toMediaType()))
            .build().create(AuthApi::class.java)
        val repository = NetworkRepository(ValueWithStatus(api, JsonDefaults.json), ResponseHandler())
        val app = RuntimeEnvironment.getApplication()
        val captcha = CaptchaRepositoryRecaptchaImpl(app, CoroutineScope(SupervisorJob() + Dispatchers.IO))
        val reset = IdGeneratingViewModel(Repository(repository, captcha), LoadCoinSettingsUseCase(repository))

        reset.onLoginChanged("ann@mail.test")
        reset.onContinueClick()
        val asked = runBlocking { withTimeout(10_000) { reset.effectFlow.first() } }
        val dialog = (asked as ResetPasswordEffect.ShowConfirmation).dialog
        val confirmation = dialog.data.single()
        assertEquals("email", confirmation.type)
        // The dialog hands over the code typed for the confirmation it showed.
        var accepted = false
        val typed = DialogAction.Confirmation.Result.Item(confirmation.type, server.lastCodeFor("ann@mail.test")!!, confirmation.payload)
        runBlocking { dialog.onConfirmClicked(DialogAction.Confirmation.Result(listOf(typed), { accepted = true }, {})) }
        val opened = runBlocking { withTimeout(10_000) { reset.effectFlow.first() } }
        val screen = (opened as ResetPasswordEffect.OpenCreateNewPassword).screen
        assertTrue(accepted)

        val tokens = TokenRepository(TokenStore(app, "auth_tokens"))
        val newPassword = StateViewModel(CurrencyPairSubmitUseCase(repository), tokens)
        newPassword.query = screen.query
        newPassword.mutableState.value = EmailPasswordState(ModifierColors("short"))
        runBlocking { newPassword.launchJob(newPassword.confirmJob, LaunchPolicy.SKIP) { newPassword.confirmNewPassword() }.join() }
        assertEquals("old-secret", server.state.accounts.getValue("ann@mail.test").password)
        assertFalse(newPassword.state.value.isLoading)

        newPassword.mutableState.value = EmailPasswordState(ModifierColors("new-secret-1"))
        newPassword.launchJob(newPassword.confirmJob, LaunchPolicy.SKIP) { newPassword.confirmNewPassword() }
        val next = runBlocking { withTimeout(10_000) { newPassword.effectFlow.first() } }
        assertEquals(Screen.PinCodeCreate(Screen.PinCodeCreate.Mode.CREATE, false), next)
        assertEquals("new-secret-1", server.state.accounts.getValue("ann@mail.test").password)
        assertTrue(server.state.sessions.any { it.accessToken == tokens.getToken() })
    }
}
