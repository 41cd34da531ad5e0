package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of currencies/set-all: turns every payment currency of the merchant on or off.
 */
@Serializable
data class MerchantDiscountRequest(
    @SerialName("merchant")
    val merchantId: String,
    @SerialName("is_enabled")
    val isEnabled: Boolean,
)
