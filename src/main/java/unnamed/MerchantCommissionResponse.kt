/*
 * Serializable commission reply whose state and result fall back to null when absent, under an
 * explicitly fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.MerchantCommissionResponse")
data class MerchantCommissionResponse(
    val state: Int? = null,
    val result: List<CommissionItem>? = null
)
