package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a withdrawal to a bank account: the kind, the account number and the chosen date.
 */
@Serializable
data class TransactionRequest(
    val type: String,
    @SerialName("account_number")
    val accountNumber: String?,
    val date: String? = null,
)
