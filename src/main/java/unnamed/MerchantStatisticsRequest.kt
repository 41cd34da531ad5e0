/*
 * Serializable request body naming a merchant by its merchant_uuid key, with an optional period.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MerchantStatisticsRequest(
    @SerialName("merchant_uuid")
    val uuid: String,
    val period: String?,
)
