/*
 * Error body of an auth confirmation response; every field defaults to null so missing keys still
 * decode, and two snake_case keys map to camelCase properties.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "com.belvirel.bundle.data.network.model.authorization.ExtendedAuthConfirmError")
data class ExtendedAuthConfirmError(
    @SerialName(value = "recaptcha_token") val recaptchaToken : List<String>? = null,
    val login : List<String>? = null,
    val password : List<String>? = null,
    val message : String? = null,
    val check : Boolean? = null,
    @SerialName(value = "attempts_left") val attemptsLeft : Int? = null,
)
