/*
 * A serializable wallet record whose properties map one to one to snake_case JSON keys. Every
 * field is nullable and defaults to null, so kotlinx.serialization treats each key as optional
 * when decoding.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName fixes the descriptor name, which is used as the polymorphic type
 * discriminator, regardless of the Kotlin class name. The rate property reads the rate_eq key.
 * Amounts such as balance, hold and percentage_allocation are kept as strings, and currencyDecimal
 * is the only Int.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.wallet.WalletDto")
data class WalletDto2(
    @SerialName("balance") val balance: String? = null,
    @SerialName("balance_equivalent") val balanceEquivalent: String? = null,
    @SerialName("currency") val currency: String? = null,
    @SerialName("currency_decimal") val currencyDecimal: Int? = null,
    @SerialName("currency_icon") val currencyIcon: String? = null,
    @SerialName("currency_name") val currencyName: String? = null,
    @SerialName("equivalent_currency_code") val equivalentCurrencyCode: String? = null,
    @SerialName("equivalent_currency_symbol") val equivalentCurrencySymbol: String? = null,
    @SerialName("hold") val hold: String? = null,
    @SerialName("hold_equivalent") val holdEquivalent: String? = null,
    @SerialName("is_manual_convert_available") val isManualConvertAvailable: Boolean? = null,
    @SerialName("is_payment_available") val isPaymentAvailable: Boolean? = null,
    @SerialName("is_receivable") val isReceivable: Boolean? = null,
    @SerialName("is_stake_available") val isStakeAvailable: Boolean? = null,
    @SerialName("is_transferable") val isTransferable: Boolean? = null,
    @SerialName("is_withdrawable") val isWithdrawable: Boolean? = null,
    @SerialName("uuid") val uuid: String? = null,
    @SerialName("percentage_allocation") val percentageAllocation: String? = null,
    @SerialName("currency_hex") val currencyHex: String? = null,
    @SerialName("rate_eq") val rate: String? = null
)
