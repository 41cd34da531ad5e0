// Test helper: a Retrofit for the stub server signed in as a new account, through the app's own
// AuthInterceptor and token store (another store's name: a second device, its own session). Its
// default is not the app's own store ("auth_tokens"): each of its calls goes out without a token
// and refreshes the session it finds in its store, which would change the running app's token
// under the app's own calls.
package unnamed

import androidx.test.core.app.ApplicationProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.Account
import stubs.server.StubServer

internal fun signedInRetrofit(server: StubServer, login: String, store: String = "test_client_tokens"): Retrofit {
    val session = synchronized(server.state) {
        val account = Account(login, "secret-pass", "email", null)
        server.state.accounts[login] = account
        server.state.openSession(account)
    }
    val tokens = TokenRepository(TokenStore(ApplicationProvider.getApplicationContext(), store))
    tokens.setAccessToken(session.accessToken)
    tokens.setRefreshToken(session.refreshToken)
    val auth = AuthInterceptor(server.baseUrl, TokenStorage(tokens), AuthHeaderProvider(tokens), TokenRefresher(tokens), SessionExpiryHandler(tokens))
    return Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .addConverterFactory(JsonDefaults.json.asConverterFactory("application/json".toMediaType()))
        .callFactory(OkHttpClient.Builder().addInterceptor(auth).build())
        .build()
}
