/*
 * Serializable request body carrying an enabled flag, a merchant UUID and a target currency under
 * snake_case JSON keys.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApplyFastAutoConvertRequest(
    @SerialName("is_enabled") val isEnabled: Boolean,
    @SerialName("merchant") val merchantUuid: String,
    @SerialName("target_currency") val targetCurrency: String
)
