// Password recovery through the app's use cases against the stub server: the code is requested
// (with a reCAPTCHA token) and confirmed, the new password is set with the payload of that check
// and answers a new session; a new password that is too short gets the server's message.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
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
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.Account
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
// BelvirelApplication joins the build with AppComponent2; until then the plain Application hosts the test.
@Config(application = android.app.Application::class)
class PasswordRecoveryTest {
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun recoverWithCodeAndSetNewPassword() = runBlocking {
        server.state.accounts["ann@mail.test"] = Account("ann@mail.test", "old-secret", "email", null)
        val api = Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient())
            .addConverterFactory(JsonDefaults.json.asConverterFactory("application/json".toMediaType()))
            .build().create(AuthApi::class.java)
        val repository = NetworkRepository(ValueWithStatus(api, JsonDefaults.json), ResponseHandler())
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val captcha = CaptchaRepositoryRecaptchaImpl(RuntimeEnvironment.getApplication(), scope)

        val sent = Repository(repository, captcha).execute(ResetPasswordRequest("ann@mail.test"), scope).last()
        val confirmation = (sent as Resource.ResourceState.ResourceSuccess).data.single()
        val code = BatchItem(confirmation.type?.value, server.lastCodeFor("ann@mail.test")!!, confirmation.payload)
        val checked = LoadCoinSettingsUseCase(repository).execute(CheckCodeConfirmationData(arrayListOf(code)), scope).last()
        val payload = (checked as Resource.ResourceState.ResourceSuccess).data

        val change = CurrencyPairSubmitUseCase(repository)
        val tooShort = change.execute(ChangePasswordData("short", payload), scope).last()
        assertEquals("The password must be at least 8 characters.", (tooShort as Resource.ResourceState.Failure).error)
        val changed = change.execute(ChangePasswordData("new-secret-1", payload), scope).last()
        val tokens = (changed as Resource.ResourceState.ResourceSuccess).data
        assertEquals("new-secret-1", server.state.accounts.getValue("ann@mail.test").password)
        assertTrue(server.state.sessions.any { it.accessToken == tokens.accessToken })
    }
}
