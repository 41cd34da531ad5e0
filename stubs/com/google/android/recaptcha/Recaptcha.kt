// Stand-in for the reCAPTCHA SDK (com.google.android.recaptcha), which no registry serves: the
// calls the app makes, with a client that hands out a token for each action. The stub server
// only checks that a token was sent.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    /** A client for [siteKey]; fails for a blank key, as the SDK does for a key it does not know. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10000L): Result<RecaptchaClient> =
        if (siteKey.isBlank()) Result.failure(RecaptchaException("Invalid site key")) else Result.success(RecaptchaClient(siteKey))
}
