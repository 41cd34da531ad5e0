package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A button of a transaction's metadata as sent: its type, caption and what it opens (an external
 * link or a travel-rule transaction).
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.walletTransactons.TransactionButton")
data class TransactionButton(
    val type: String? = null,
    val caption: String? = null,
    val params: TransactionButtonParams? = null,
)
