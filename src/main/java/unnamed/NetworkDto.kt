/*
 * Serializable description of a network: code, name, status, min, max, decimal and several boolean
 * flags. Every field is nullable and defaults to null, so JSON that lacks any of these keys still
 * decodes.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.network.NetworkDto")
data class NetworkDto(
    @SerialName("code") val code: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("status") val status: String? = null,
    @SerialName("min") val min: Double? = null,
    @SerialName("max") val max: Double? = null,
    @SerialName("decimal") val decimal: Int? = null,
    @SerialName("is_priority_available") val isPriorityAvailable: Boolean? = null,
    @SerialName("token_standard") val tokenStandard: String? = null,
    @SerialName("is_memo_available") val isMemoAvailable: Boolean? = null,
    @SerialName("is_popular_choice") val isPopularChoice: Boolean? = null,
)
