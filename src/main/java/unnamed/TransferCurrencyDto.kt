/*
 * A serializable transfer currency record that maps snake_case JSON keys to properties. Every
 * field is nullable and defaults to null, so missing keys decode as null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * availableWallets is read from "available_paths". The minimum and maximum amounts are kept as
 * strings, exactly as received.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.transfer.TransferCurrencyDto")
data class TransferCurrencyDto(
    @SerialName("currency_code")
    val currencyCode: String? = null,
    @SerialName("available_paths")
    val availableWallets: List<String?>? = null,
    val balances: BalanceDto? = null,
    @SerialName("equivalent_balances")
    val equivalentBalances: BalanceDto? = null,
    @SerialName("min_amount")
    val minAmount: String? = null,
    @SerialName("max_amount")
    val maxAmount: String? = null,
    val decimal: Int? = null,
    @SerialName("currency_decimal")
    val currencyDecimal: Int? = null,
)
