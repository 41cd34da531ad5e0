/*
 * Serializable hub entry in which every field is nullable and defaults to null, so absent keys
 * decode as null; the icon and action_url keys fill renamed properties.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.hub.HubInfoDto")
data class HubInfoDto(
    val order: Int? = null,

    @SerialName("icon") val iconUrl: String? = null,

    @SerialName("action_url") val actionUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val batch: HubBatch? = null,
)
