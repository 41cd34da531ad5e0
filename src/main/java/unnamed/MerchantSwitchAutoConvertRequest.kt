/*
 * A kotlinx.serialization data class holding merchant, from-currency and to-currency strings plus
 * an is-enabled flag, written under the snake_case keys set on each field.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.general.MerchantSwitchAutoConvertRequest")
data class MerchantSwitchAutoConvertRequest(
    @SerialName("from_currency") val fromCurrency: String,
    @SerialName("is_enabled") val isEnabled: Boolean,
    @SerialName("merchant") val merchantId: String,
    @SerialName("to_currency") val toCurrency: String,
)
