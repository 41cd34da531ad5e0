/*
 * Defines the serializable shape of a user's staking info and maps snake_case JSON keys to
 * properties.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a missing key decodes to null instead of
 * failing, and amounts stay as strings.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.info.UserStakedDto")
data class UserStakedDto(
    @SerialName("available_reward") val availableReward: String? = null,
    @SerialName("currency_code") val currencyCode: String? = null,
    @SerialName("currency_symbol") val currencySymbol: String? = null,
    @SerialName("is_exists_burnable") val isExistsBurnable: Boolean? = null,
    @SerialName("percentage_distribution") val percentageDistribution: List<PercentageDistributionDto>? = null,
    @SerialName("staked") val staked: String? = null,
    @SerialName("total_reward") val totalReward: String? = null,
)
