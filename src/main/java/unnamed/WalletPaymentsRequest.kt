/*
 * Serializable payment-list query with filters and a paging cursor. Every field defaults to null,
 * and types and paymentStatuses serialize as type and payment_statuses.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletPaymentsRequest(
    @SerialName("type")
    val types: List<String>? = null,
    val merchant: String? = null,
    @SerialName("payment_statuses")
    val paymentStatuses: List<String?>? = null,
    val date: String? = null,
    val search: String? = null,
    val cursor: String? = null,
    val currency: String? = null,
)
