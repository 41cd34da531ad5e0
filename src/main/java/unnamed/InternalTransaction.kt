package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The internal transaction a travel-rule check belongs to; InternalTransactionModel mirrors it.
 */
@Serializable
data class InternalTransaction(
    val type: String,
    val uuid: String,
)
