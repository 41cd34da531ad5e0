/*
 * Holds the fields of a commission request for serialization. Every property is nullable and
 * defaults to null, except priority, which defaults to TransactionPriority.RECOMMENDED's value.
 * Three properties map to snake_case keys: wallet_type_from, is_subtract and trusted_address.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.commission.CommissionRequest")
data class CommissionRequest(
    @SerialName("amount")
    val amount: String? = null,
    @SerialName("wallet_type_from")
    val walletTypeFrom: String? = null,
    val currency: String? = null,
    val network: String? = null,
    val memo: String? = null,
    val priority: String? = TransactionPriority.RECOMMENDED.value,
    val address: String? = null,
    @SerialName("is_subtract")
    val isSubtract: Boolean? = null,
    @SerialName("trusted_address")
    val trustedAddress: Boolean? = null,
    val comment: String? = null
)
