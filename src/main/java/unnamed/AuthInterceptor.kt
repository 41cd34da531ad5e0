/*
 * Retries requests that get HTTP 401 after one session refresh shared by every request failing at
 * the same time. On 401, intercept blocks in refreshAndRetry. There a counter and a shared
 * deferred let the first caller call refreshSession while later callers wait for its result. After
 * a successful refresh each caller resends with the new bearer token. After a failed one the
 * stored tokens are cleared.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AuthInterceptor(
    private val baseUrl: String,
    private val tokenStorage: TokenStorage,
    private val credentialStore: AuthHeaderProvider,
    private val sessionStore: TokenRefresher,
    private val requestSigner: SessionExpiryHandler,
) :
    Interceptor {

    // Число запросов с 401, ожидающих обновления сессии
    private val pendingRefreshCount = AtomicInteger(0)
    /**
     * Deferred of the latest refresh. Only the first caller of a batch replaces it, so the rest of
     * the batch await the same result. It is never reset to null.
     */
    private val pendingRefresh = AtomicReference<Deferred<TokenResponse?>?>(null)

    private val httpClient = OkHttpClient()

    override fun intercept(chain: Interceptor.Chain): Response {

        chain as RealInterceptorChain

        val request = chain.request().newBuilder().build()

        val response = chain.proceed(request)

        if (response.code == 401) {
            // intercept is not suspending, so runBlocking holds the OkHttp thread until the
            // refresh and retry finish.
            return runBlocking {
                refreshAndRetry(chain, response)
            }
        }

        return response
    }

    private suspend fun refreshAndRetry(chain: RealInterceptorChain, response: Response): Response {

        val refreshToken = sessionStore.preferences.getRefreshToken()
        val deviceId = credentialStore.preferences.getDeviceId()

        val newRefreshDeferred = CompletableDeferred<TokenResponse?>()

        var shouldRefresh = false
        val currentRefresh: Deferred<TokenResponse?>?

        synchronized(this) {

            // Сессию обновляет только первый запрос, остальные ждут его результата
            val pending = pendingRefreshCount.incrementAndGet()
            // A caller that arrives before every caller of an earlier batch has decremented gets a
            // count above 1. It then reads the already completed deferred and starts no new
            // refresh.
            if (pending == 1) {
                pendingRefresh.set(newRefreshDeferred)
            }

            shouldRefresh = pending == 1
            currentRefresh = pendingRefresh.get()
        }

        if (shouldRefresh) {

            try {
                val refreshTokenResult = refreshSession(deviceId, refreshToken)

                val state = refreshTokenResult.result.state

                if (state != null) {
                    requestSigner.preferences.saveState(state)
                }

                newRefreshDeferred.complete(refreshTokenResult)

                pendingRefreshCount.decrementAndGet()
            } catch (e: Exception) {
                newRefreshDeferred.complete(null)
                pendingRefreshCount.decrementAndGet()

                tokenStorage.preferences.clear()

                // The refreshing caller returns a copy of the original 401. Waiters that receive
                // null turn it into a 500 instead.
                return response.newBuilder().code(401).build()
            }

            response.close()

            // The retry goes through this class's own client, so it skips the chain's remaining
            // interceptors and is not checked for 401 again.
            return httpClient.newCall(refreshedRequest(chain)).execute()
        } else {
            if (currentRefresh?.await() != null) {

                pendingRefreshCount.decrementAndGet()
                response.close()

                val retryResponse = httpClient.newCall(refreshedRequest(chain)).execute()

                return retryResponse
            } else {
                // A null result means the refresh failed, so a waiting request reports 500 rather
                // than its original 401.
                val errorResponse = response.newBuilder().code(500).build()
                pendingRefreshCount.decrementAndGet()
                return errorResponse
            }
        }
    }

    /**
     * The request again, with the access token the refresh stored in place of the one it was
     * first sent with.
     */
    private fun refreshedRequest(chain: RealInterceptorChain): Request =
        chain.request().newBuilder().header("authorization", "Bearer " + credentialStore.preferences.getToken()).build()

    /**
     * POSTs the device id and refresh token as JSON to baseUrl plus v2/refresh-session, so baseUrl
     * needs a trailing slash.
     */
    fun refreshSession(deviceId: String, refreshToken: String): TokenResponse {

        val requestBody = JsonDefaults.json.encodeToString(
            RefreshTokenRequest.Companion.serializer(),
            RefreshTokenRequest(deviceId, refreshToken)
        ).toRequestBody("application/json".toMediaType())

        val request = Request.Builder()
            .url(baseUrl + "v2/refresh-session")
            .header("Content-Type", "application/json")
            .method("POST", requestBody)
            .build()

        val response = httpClient.newCall(request).execute()

        val body = (response.body ?: throw RefreshFailedException()).string()

        // The body is decoded before the status is checked. An error body that is not a
        // TokenResponse therefore fails here with a serialization exception, which refreshAndRetry
        // catches like RefreshFailedException.
        val data: TokenResponse = JsonDefaults.json.decodeFromString(TokenResponse.Companion.serializer(), body)

        if (data.result.state.isEmpty() || !response.isSuccessful) {
            throw RefreshFailedException()
        }

        return data
    }

    class RefreshFailedException : Exception("failed to refresh token or token is empty")
}
