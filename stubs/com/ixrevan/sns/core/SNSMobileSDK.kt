// Stand-in for the KYC SDK (com.ixrevan.sns), which no registry serves: the builder and launch the
// app calls. The real SDK shows the vendor's screens and sends the applicant's documents to the
// vendor's service; this one sends the applicant straight to the verification service named by the
// system property `belvirel.server.kyc` (the stub server plays it), with the access token the app
// got from its own server. An expired token is renewed once through the TokenExpirationHandler.
// The state handler hears Initial, then the review's answer; the error handler hears failures.
package com.ixrevan.sns.core

import android.content.Context
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SNSMobileSDK private constructor(
    private val accessToken: String?,
    private val tokenExpirationHandler: TokenExpirationHandler?,
    private val onError: ((Throwable) -> Unit)?,
    private val onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)?,
    private val locale: Locale,
) {
    private var state: SNSSDKState = SNSSDKState.Initial

    class Builder(private val context: Context) {
        private var accessToken: String? = null
        private var tokenExpirationHandler: TokenExpirationHandler? = null
        private var onError: ((Throwable) -> Unit)? = null
        private var onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)? = null
        private var locale: Locale = Locale.getDefault()

        fun withAccessToken(accessToken: String?, onTokenExpiration: TokenExpirationHandler?) = apply {
            this.accessToken = accessToken
            this.tokenExpirationHandler = onTokenExpiration
        }

        fun withHandlers(
            onError: ((Throwable) -> Unit)? = null,
            onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)? = null,
        ) = apply {
            this.onError = onError
            this.onStateChanged = onStateChanged
        }

        fun withLocale(locale: Locale) = apply { this.locale = locale }

        fun build() = SNSMobileSDK(accessToken, tokenExpirationHandler, onError, onStateChanged, locale)
    }

    /** Starts the verification on a worker thread (the token handler may block). */
    fun launch() {
        Thread {
            try {
                change(SNSSDKState.Initial)
                val server = System.getProperty("belvirel.server.kyc") ?: error("No verification service is set")
                var answer = submit(server, accessToken ?: error("No access token"))
                if (answer.first == 401) {
                    val renewed = tokenExpirationHandler?.onTokenExpired() ?: error("The access token expired")
                    answer = submit(server, renewed)
                }
                if (answer.first !in 200..299) error("Verification service answered ${answer.first}")
                when (answer.second) {
                    "approved" -> change(SNSSDKState.Approved)
                    "rejected" -> change(SNSSDKState.FinallyRejected)
                    "declined" -> change(SNSSDKState.TemporarilyDeclined)
                }
            } catch (e: Exception) {
                onError?.invoke(e)
            }
        }.start()
    }

    private fun change(newState: SNSSDKState) {
        val previous = state
        state = newState
        onStateChanged?.invoke(newState, previous)
    }

    /** Sends the applicant for review: the HTTP code and the review answer. */
    private fun submit(server: String, token: String): Pair<Int, String?> {
        val request = Request.Builder()
            .url(server.trimEnd('/') + "/sns/applicant/submit")
            .header("X-Access-Token", token)
            .post(JSONObject().put("lang", locale.language).toString().toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            val review = runCatching { JSONObject(body).getJSONObject("result").getString("review_answer") }.getOrNull()
            return response.code to review
        }
    }
}
