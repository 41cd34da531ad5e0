// PIN code: creating it (the code typed twice is compared and stored) and unlocking with it (a
// wrong code is refused, the right one lets the user in; "forgot PIN" ends the session on the
// stub server and clears the device's tokens and PIN) through the PIN view models, the PIN store
// and SessionManager -> NetworkRepository -> AuthApi.
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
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
class PinCodeTest {
    private val server = StubServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val pins = PinCodeRepositoryImpl(UserPinCodeStorage(app))
    private val tokens = TokenRepository(TokenStore(app, "auth_tokens"))

    @After
    fun stop() = server.stop()

    private fun sessionManager(): SessionManager {
        val settings = DataStoreWrapper(LocaleDataStore(app, LocaleSettings.DEFAULT))
        val client = OkHttpClient.Builder().addInterceptor(LanguageInterceptor(settings, AuthHeaderProvider(tokens))).build()
        val api = Retrofit.Builder().baseUrl(server.baseUrl).client(client)
            .addConverterFactory(JsonDefaults.json.asConverterFactory("application/json".toMediaType()))
            .build().create(AuthApi::class.java)
        val repository = NetworkRepository(ValueWithStatus(api, JsonDefaults.json), ResponseHandler())
        return SessionManager(pins, settings, FeatureFlags(FeatureEnablingDataStore(app)), ConcurrentInstanceCache(), repository, tokens)
    }

    @Test
    fun createPinTypedTwice() {
        val viewModel = PinCodeCreateViewModel(pins, sessionManager())
        viewModel.state.value = viewModel.state.value.copy(enteredPinCodes = listOf("2580", "2580"))
        awaitOnMain { viewModel.state.value.pinState.takeIf { it == PinStatus.Verifying } }
        runBlocking { PinCodeCreateEffect(viewModel, app, PinStatus.Verifying) }
        awaitOnMain { viewModel.state.value.pinState.takeIf { it == PinStatus.Success } }
        assertTrue(runBlocking { pins.checkPinCode("2580") })
        assertFalse(runBlocking { pins.checkPinCode("0000") })
    }

    @Test
    fun unlockWithPinAndForgetIt() {
        runBlocking { pins.setPinCode("2580") }
        val account = Account("ann@mail.test", "secret-pass", "email", null)
        server.state.accounts[account.login] = account
        val session = server.state.openSession(account)
        tokens.setAccessToken(session.accessToken)
        tokens.setRefreshToken(session.refreshToken)
        val viewModel = PinCodeEnterViewModel(pins, sessionManager())

        "1111".forEach { viewModel.onPinPadKey(PinPadEvent.EnteredDigit(it.digitToInt())) }
        awaitOnMain { viewModel.uiState.value.keypadState.takeIf { it == PinStatus.Mismatch } }
        awaitOnMain { viewModel.uiState.value.keypadState.takeIf { it == PinStatus.Idle } }
        "2580".forEach { viewModel.onPinPadKey(PinPadEvent.EnteredDigit(it.digitToInt())) }
        assertEquals(PinCodeEnterEffect.Navigate, awaitOnMain { runBlocking { withTimeoutOrNull(100) { viewModel.effectFlow.first() } } })

        viewModel.onRetry()
        assertEquals(PinCodeEnterEffect.LoggedOut, awaitOnMain { runBlocking { withTimeoutOrNull(100) { viewModel.effectFlow.first() } } })
        assertTrue(server.state.sessions.isEmpty())
        assertEquals("", tokens.getToken())
        assertFalse(runBlocking { pins.checkPinCode("2580") })
    }
}
