package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v2/merchant/payment/list: one page of the merchant's payments.
 */
@Serializable
data class WalletPaymentsResponse(
    val state: Int? = null,
    val result: WalletPaymentsResult? = null,
)
