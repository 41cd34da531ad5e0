/*
 * Serializable staking record whose snake_case JSON keys map to camelCase properties; every field
 * defaults to null, so missing keys still decode.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.info.StakedDto")
data class StakedDto(
    @SerialName("available_reward") val availableReward: String? = null,
    @SerialName("currency_code") val currencyCode: String? = null,
    @SerialName("currency_icon_url") val currencyIconUrl: String? = null,
    @SerialName("is_exists_burnable") val isExistsBurnable: Boolean? = null,
    val staked: String? = null,
    @SerialName("total_reward") val totalReward: String? = null,
    @SerialName("currency_hex") val currencyHex: String? = null,
)
