/*
 * Serializable request body with a type defaulting to "currency", a token sent under the key
 * recaptcha_token, and an optional nested form holding coin, blockchain, hash and description.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.coinForm.CoinFormRequest")
data class CoinFormRequest(
    val type: String = "currency",
    @SerialName("recaptcha_token") val recaptchaToken: String = "",
    val form: Form? = null,
) {
    /**
     * Every field has a default, so decoding accepts JSON with any of these keys missing.
     */
    @Serializable
    @SerialName("com.belvirel.bundle.data.network.model.coinForm.CoinFormRequest.Form")
    data class Form(
        val coin: String = "",
        val blockchain: String = "",
        val hash: String = "",
        val description: String? = null,
    )
}
