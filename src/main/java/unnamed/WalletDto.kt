/*
 * Holds one wallet entry as decoded from or encoded to JSON with kotlinx.serialization. All twenty
 * properties are nullable and default to null, so an absent key leaves that property null rather
 * than failing decoding. Amounts, rates and percentages stay as strings, the flags as nullable
 * Booleans and the decimal count as a nullable Int, with no parsing or checks here. equals,
 * hashCode and toString each walk every property in declaration order, so two instances are equal
 * exactly when all twenty properties match, and equal instances share a hash.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName fixes the serial name in the descriptor, and each property-level
 * SerialName sets its JSON key: for example, currencyDecimal is read from currency_decimal and
 * rate from rate_eq, while unannotated ones such as balance, hold and uuid use the property name
 * as the key. Under default Json settings, properties still at their null default are left out
 * when encoding.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.userInfo.WalletDto")
class WalletDto(
    val balance: String? = null,
    @SerialName("balance_equivalent")
    val balanceEquivalent: String? = null,
    val currency: String? = null,
    @SerialName("currency_decimal")
    val currencyDecimal: Int? = null,
    @SerialName("currency_icon")
    val currencyIcon: String? = null,
    @SerialName("currency_name")
    val currencyName: String? = null,
    @SerialName("equivalent_currency_code")
    val equivalentCurrencyCode: String? = null,
    @SerialName("equivalent_currency_symbol")
    val equivalentCurrencySymbol: String? = null,
    val hold: String? = null,
    @SerialName("hold_equivalent")
    val holdEquivalent: String? = null,
    @SerialName("is_manual_convert_available")
    val isManualConvertAvailable: Boolean? = null,
    @SerialName("is_payment_available")
    val isPaymentAvailable: Boolean? = null,
    @SerialName("is_receivable")
    val isReceivable: Boolean? = null,
    @SerialName("is_stake_available")
    val isStakeAvailable: Boolean? = null,
    @SerialName("is_transferable")
    val isTransferable: Boolean? = null,
    @SerialName("is_withdrawable")
    val isWithdrawable: Boolean? = null,
    val uuid: String? = null,
    @SerialName("percentage_allocation")
    val percentageAllocation: String? = null,
    @SerialName("currency_hex")
    val currencyHex: String? = null,
    @SerialName("rate_eq")
    val rate: String? = null
) {
    /**
     * Returns false at the first property that differs, checking in declaration order; null
     * matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WalletDto) {
            return false
        }
        val dto = other
        if (balance != dto.balance) {
            return false
        }
        if (balanceEquivalent != dto.balanceEquivalent) {
            return false
        }
        if (currency != dto.currency) {
            return false
        }
        // For Int? and Boolean? properties, != calls equals on the boxed values, so equal numbers
        // match even when they are boxed as separate objects.
        if (currencyDecimal != dto.currencyDecimal) {
            return false
        }
        if (currencyIcon != dto.currencyIcon) {
            return false
        }
        if (currencyName != dto.currencyName) {
            return false
        }
        if (equivalentCurrencyCode != dto.equivalentCurrencyCode) {
            return false
        }
        if (equivalentCurrencySymbol != dto.equivalentCurrencySymbol) {
            return false
        }
        if (hold != dto.hold) {
            return false
        }
        if (holdEquivalent != dto.holdEquivalent) {
            return false
        }
        // Each flag has three distinct states here: true, false and null, so an unknown flag never
        // equals false.
        if (isManualConvertAvailable != dto.isManualConvertAvailable) {
            return false
        }
        if (isPaymentAvailable != dto.isPaymentAvailable) {
            return false
        }
        if (isReceivable != dto.isReceivable) {
            return false
        }
        if (isStakeAvailable != dto.isStakeAvailable) {
            return false
        }
        if (isTransferable != dto.isTransferable) {
            return false
        }
        if (isWithdrawable != dto.isWithdrawable) {
            return false
        }
        if (uuid != dto.uuid) {
            return false
        }
        if (percentageAllocation != dto.percentageAllocation) {
            return false
        }
        if (currencyHex != dto.currencyHex) {
            return false
        }
        if (rate != dto.rate) {
            return false
        }
        return true
    }

    /**
     * Folds every property with multiplier 31, taking null as 0, so the hash agrees with equals;
     * overflow wraps silently in Int arithmetic.
     */
    override fun hashCode(): Int {
        // Example: with balance = "a" (hash 97) and all else null, h is 97 * 31 = 3007 here, and
        // each of the next eighteen null steps only multiplies by 31, ending at 97 * 31^19 wrapped
        // to Int.
        var h = (balance?.hashCode() ?: 0) * 31
        h = (h + (balanceEquivalent?.hashCode() ?: 0)) * 31
        h = (h + (currency?.hashCode() ?: 0)) * 31
        h = (h + (currencyDecimal?.hashCode() ?: 0)) * 31
        h = (h + (currencyIcon?.hashCode() ?: 0)) * 31
        h = (h + (currencyName?.hashCode() ?: 0)) * 31
        h = (h + (equivalentCurrencyCode?.hashCode() ?: 0)) * 31
        h = (h + (equivalentCurrencySymbol?.hashCode() ?: 0)) * 31
        h = (h + (hold?.hashCode() ?: 0)) * 31
        h = (h + (holdEquivalent?.hashCode() ?: 0)) * 31
        h = (h + (isManualConvertAvailable?.hashCode() ?: 0)) * 31
        h = (h + (isPaymentAvailable?.hashCode() ?: 0)) * 31
        h = (h + (isReceivable?.hashCode() ?: 0)) * 31
        h = (h + (isStakeAvailable?.hashCode() ?: 0)) * 31
        h = (h + (isTransferable?.hashCode() ?: 0)) * 31
        h = (h + (isWithdrawable?.hashCode() ?: 0)) * 31
        h = (h + (uuid?.hashCode() ?: 0)) * 31
        h = (h + (percentageAllocation?.hashCode() ?: 0)) * 31
        h = (h + (currencyHex?.hashCode() ?: 0)) * 31
        // rate is added without a final multiply, so an instance whose only set property is rate
        // hashes to rate.hashCode() itself.
        return h + (rate?.hashCode() ?: 0)
    }

    /**
     * Prints each property as name=value in declaration order, with nulls before rate appended as
     * null; the builder, rate and ")" go to StringAppender.finishWithSuffix for the tail.
     */
    override fun toString(): String {
        return StringAppender.finishWithSuffix(
            StringBuilder("WalletDto(balance=")
                .append(balance)
                .append(", balanceEquivalent=")
                .append(balanceEquivalent)
                .append(", currency=")
                .append(currency)
                .append(", currencyDecimal=")
                .append(currencyDecimal)
                .append(", currencyIcon=")
                .append(currencyIcon)
                .append(", currencyName=")
                .append(currencyName)
                .append(", equivalentCurrencyCode=")
                .append(equivalentCurrencyCode)
                .append(", equivalentCurrencySymbol=")
                .append(equivalentCurrencySymbol)
                .append(", hold=")
                .append(hold)
                .append(", holdEquivalent=")
                .append(holdEquivalent)
                .append(", isManualConvertAvailable=")
                .append(isManualConvertAvailable)
                .append(", isPaymentAvailable=")
                .append(isPaymentAvailable)
                .append(", isReceivable=")
                .append(isReceivable)
                .append(", isStakeAvailable=")
                .append(isStakeAvailable)
                .append(", isTransferable=")
                .append(isTransferable)
                .append(", isWithdrawable=")
                .append(isWithdrawable)
                .append(", uuid=")
                .append(uuid)
                .append(", percentageAllocation=")
                .append(percentageAllocation)
                .append(", currencyHex=")
                .append(currencyHex)
                .append(", rate="),
            rate,
            ")"
        )
    }
}
