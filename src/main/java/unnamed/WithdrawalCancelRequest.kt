/*
 * Serializable body with one optional transaction_uuid field; when that field is missing on
 * decoding, transactionUuid is left null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.withdrawal.WithdrawalCancelRequest")
data class WithdrawalCancelRequest(
    @SerialName("transaction_uuid")
    val transactionUuid: String? = null
)
