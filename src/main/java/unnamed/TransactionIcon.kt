package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The message of a transaction's metadata as sent: heading, text and icon name.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.walletTransactons.TransactionIcon")
data class TransactionIcon(
    val heading: String? = null,
    val text: String? = null,
    val icon: String? = null,
)
