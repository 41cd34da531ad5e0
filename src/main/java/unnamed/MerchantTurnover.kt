/*
 * Serializable merchant turnover for today, month and total; any period missing from the input
 * decodes as null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.MerchantTurnoverDto")
data class MerchantTurnoverDto(
    val today: MerchantTurnoverInfoDto? = null,
    val month: MerchantTurnoverInfoDto? = null,
    val total: MerchantTurnoverInfoDto? = null,
)
