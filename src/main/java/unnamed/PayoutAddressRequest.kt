package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the address check before a payout: the address with the currency and network it is for.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.withdrawal.PayoutAddressRequest")
data class PayoutAddressRequest(
    @SerialName("address")
    val address: String? = null,
    @SerialName("currency")
    val currency: String? = null,
    @SerialName("network")
    val network: String? = null,
)
