package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The coin form's field errors: the messages for each field the server turned down.
 */
@Serializable
data class ResponseErrors(
    val coin: List<String>? = null,
    val blockchain: List<String>? = null,
    val hash: List<String>? = null,
    val description: List<String>? = null,
    @SerialName("recaptcha_token")
    val recaptchaToken: List<String>? = null,
)
