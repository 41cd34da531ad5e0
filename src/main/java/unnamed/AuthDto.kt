/*
 * Serializable login request body with credentials, an optional referral code, a required
 * recaptcha token and a country code that defaults to "CAN".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.authorization.AuthDto")
data class AuthDto(
    @SerialName("login")
    val login: String,

    @SerialName("password")
    val password: String,

    @SerialName("referral_code")
    val referralCode: String? = null,

    @SerialName("recaptcha_token")
    val recaptchaToken: String,

    @SerialName("country_code")
    val countryCode: String = "CAN"
)
