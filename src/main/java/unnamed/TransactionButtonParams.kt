package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a transaction button opens: an external [link] or the travel-rule transaction to fill in.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.walletTransactons.TransactionButtonParams")
data class TransactionButtonParams(
    val link: String? = null,
    @SerialName("travel_rule_transaction_id")
    val travelRuleTransactionId: String? = null,
)
