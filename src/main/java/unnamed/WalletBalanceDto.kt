/*
 * Serializable wallet balance record in which every field is nullable. Multi-word properties are
 * mapped to snake_case keys through SerialName, and the class has an explicit serial name of its
 * own.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.trade.WalletBalanceDto")
data class WalletBalanceDto(
    val id: String?,
    val currency: String?,
    @SerialName("currency_hex")
    val currencyHex: String? = null,
    val balance: String?,
    @SerialName("balance_equivalent")
    val balanceEquivalent: String?,
    @SerialName("equivalent_currency_code")
    val equivalentCurrencyCode: String?,
    @SerialName("equivalent_currency_symbol")
    val equivalentCurrencySymbol: String?,
    @SerialName("percentage_allocation")
    val percentageAllocation: String?,
    @SerialName("currency_name")
    val currencyName: String?,
    @SerialName("currency_icon")
    val currencyIcon: String?,
    @SerialName("is_transferable")
    val isTransferable: Boolean?,
    @SerialName("rate_eq")
    val rateEquivalent: String?,
)
