/*
 * Serializable currency code and percentage pair; either field is null when missing from the
 * input.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.info.PercentageDistributionDto")
data class PercentageDistributionDto(
    @SerialName("currency_code") val currencyCode: String? = null,
    val percentage: String? = null
)
