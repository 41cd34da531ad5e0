/*
 * Serializable shape of a wallet update that carries an amount plus old and new balances under
 * snake_case JSON keys. Every field is nullable.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TradeWalletSocketDto(
    @SerialName("wallet_id") val walletId: String? ,
    @SerialName("currency_code") val currencyCode: String? ,
    @SerialName("amount") val amount: Double? ,
    @SerialName("old_balance") val oldBalance: Double? ,
    @SerialName("new_balance") val newBalance: Double? ,
)
