package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The hub page's two lists: the services and the ways to earn. Both default to null, so absent keys
 * still decode.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.hub.HubInfoResult")
data class HubInfoResult(
    val services: List<HubInfoDto>? = null,

    @SerialName("earn_money") val earnMoney: List<HubInfoDto>? = null,
)
