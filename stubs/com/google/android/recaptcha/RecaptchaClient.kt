// Stand-in for the reCAPTCHA SDK's client (see Recaptcha.kt): a token per executed action.
package com.google.android.recaptcha

import java.util.UUID

class RecaptchaClient internal constructor(private val siteKey: String) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10000L): Result<String> =
        Result.success("${action.action}.${siteKey.hashCode().toUInt()}.${UUID.randomUUID()}")
}
