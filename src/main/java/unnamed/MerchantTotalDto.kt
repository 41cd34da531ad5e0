package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Totals of a merchant.
 *
 * @property turnover total turnover of the merchant;
 * @property percentage conversion percentage of the merchant.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.MerchantTotalDto")
data class MerchantTotalDto(
    @SerialName("total_turnover") val turnover: String? = null,
    @SerialName("conversion_percentage") val percentage: String? = null,
)
