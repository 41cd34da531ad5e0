/*
 * Describes the error body of a resend-code response decoded with kotlinx.serialization. Every
 * field is nullable and defaults to null, so absent keys yield null instead of failing the decode.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.authorization.reSendCode.ResendCodeError")
data class ResendCodeError(
    @SerialName("check")
    val check: Boolean? = null,
    @SerialName("close")
    val close: Boolean? = null,
    @SerialName("count")
    val count: Int? = null,
    @SerialName("expired")
    val expired: Boolean? = null,
    @SerialName("message")
    val message: String? = null,
    @SerialName("re_send_date")
    val reSendDate: String? = null,
    @SerialName("send")
    val send: Boolean? = null,
    @SerialName("state")
    val state: Int? = null,
)
