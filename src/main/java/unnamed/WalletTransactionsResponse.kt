/*
 * Serializable response model with an optional result and an integer state, both defaulting to
 * null when absent from the payload.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.bundle.data.network.model.walletTransactons.WalletTransactionsResponse")
data class WalletTransactionsResponse(
    @SerialName("result")
    val walletTransactionsResult: WalletTransactionsResult? = null,
    @SerialName("state")
    val state: Int? = null,
)
