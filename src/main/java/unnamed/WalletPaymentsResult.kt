/*
 * Serializable page of wallet payments; the items key maps to payments, and both fields default to
 * null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.walletPayments.WalletPaymentsResult")
data class WalletPaymentsResult(
    @SerialName("items")
    val payments: List<PaymentDto>? = null,
    val paginate: PaginateDto? = null,
)
