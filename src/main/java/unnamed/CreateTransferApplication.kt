/*
 * Serializable request for moving an amount of a currency between two wallet types, snake_case on
 * the wire.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateTransferApplication(
    val amount: String,
    val currency: String,
    @SerialName("from_wallet_type") val fromWalletType: String,
    @SerialName("to_wallet_type") val toWalletType: String,
)
