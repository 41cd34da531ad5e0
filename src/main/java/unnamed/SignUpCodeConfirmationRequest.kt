/*
 * Request body for confirming a sign-up code. Every field is optional, and token and referralCode
 * are serialized as recaptcha_token and referral_code.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpCodeConfirmationRequest(
    val code: String? = null,
    val payload: String? = null,
    @SerialName("recaptcha_token")
    val token: String? = null,
    @SerialName("referral_code")
    val referralCode: String? = null,
)
