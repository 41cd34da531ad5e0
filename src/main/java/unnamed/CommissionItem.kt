package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The merchant commission for one currency and network.
 */
@Serializable
data class CommissionItem(
    @SerialName("currency_code")
    val currencyCode: String? = null,
    @SerialName("network_code")
    val networkCode: String? = null,
    val commission: String? = null,
)
