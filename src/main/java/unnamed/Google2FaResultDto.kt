/*
 * Serializable result holding an optional list of confirmation items and an optional google2fa
 * object, each null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.google2Fa.Google2FaResultDto")
data class Google2FaResultDto(
    @SerialName("confirmation") val confirmation: List<ItemDto>? = null,
    @SerialName("google2fa") val google2Fa: Google2FaDto? = null,
)
