/*
 * Serializable request body holding a login and a reCAPTCHA token, which is written under the
 * recaptcha_token key.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PasswordRecoveryRequest(
    val login: String,
    @SerialName("recaptcha_token")
    val recaptchaToken: String
)
