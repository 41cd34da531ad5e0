/*
 * Intercepts every OkHttp request and rebuilds it with extra headers: a bearer token when one is
 * stored, a random 16-character key plus the SHA-1 hash of that key joined to a fixed string, an
 * app version, the stored language code and a device key. The first stored settings and device
 * values are read by blocking the calling thread.
 */
package unnamed

import java.io.IOException
import java.security.SecureRandom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class LanguageInterceptor(
    private val preferences: UserPreferencesStore,
    private val sessionHolder: AuthHeaderProvider,
    ) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        val authorizationHeader = sessionHolder.preferences.getToken()
        // runBlocking waits for the first emitted settings value before building headers.
        val local = runBlocking {
            preferences.getSettings().first().code
        }

        val deviceToken = runBlocking {
            preferences.getStore().first()
        }
        // An empty token sends no authorization header.
        if (authorizationHeader.isNotEmpty()) {
            requestBuilder.header("authorization", "Bearer $authorizationHeader")
        }

        //android-auth-key
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        val secureRandom = SecureRandom()
        // Each of the 16 characters is drawn from 62 letters and digits.
        val bodyDesired = (1..16)
            .map { allowedChars[secureRandom.nextInt(allowedChars.size)] }
            .joinToString("")

        //android-auth-hash
        var bodyForHashing = "$bodyDesired"
        val secretHash = "AUTH_HASH_SECRET_PLACEHOLDER"
        bodyForHashing += secretHash

        // The hash covers the key followed by the fixed string.
        val bodyHash = HashUtil.hash(bodyForHashing, "SHA-1")

        requestBuilder.addHeader("ANDROID-AUTH-KEY", bodyDesired)
        requestBuilder.addHeader("ANDROID-AUTH-HASH", bodyHash)

        val appVersion = "2.6.0"

        requestBuilder.addHeader("Android-App-Version", appVersion)
        requestBuilder.addHeader("language", local)
        // A null device key becomes an empty header value.
        requestBuilder.header("App-Device-Key", deviceToken.orEmpty())

        return chain.proceed(requestBuilder.build())
    }
}
