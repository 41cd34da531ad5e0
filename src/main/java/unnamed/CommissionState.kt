package unnamed

import java.math.BigInteger

/**
 * Immutable UI state of the commission and discount settings.
 */
data class CommissionState(
    val uuid: String? = null,
    val selectedType: CommissionDiscountType = CommissionDiscountType.NO_VALUE,
    val commissionValue: String = "",
    val discountValue: String = "",
    val maxCommission: Int = 0,
    val maxDiscount: Int = 0,
    val isSetForAll: Boolean = false,
    val currency: String? = null,
    val network: String? = null,
    val isLoading: Boolean = false
) {
    /**
     * Discount is returned as entered and an extra commission is negated, so commissionValue "5"
     * gives "-5" and an empty one gives "-".
     */
    fun getSignedValue(): String = when (selectedType) {
        CommissionDiscountType.DISCOUNT -> discountValue
        CommissionDiscountType.ADDITIONAL_COMMISSION -> "-$commissionValue"
        CommissionDiscountType.NO_VALUE -> "0"
    }

    /**
     * Text that does not parse as a number counts as 0, numbers beyond Int range keep their value,
     * and empty text is never over the limit. With maxDiscount 10, discountValue "15" returns true.
     */
    fun isOverLimit(): Boolean {
        val commission = commissionValue.toBigIntegerOrNull() ?: BigInteger.ZERO
        val discount = discountValue.toBigIntegerOrNull() ?: BigInteger.ZERO
        return when (selectedType) {
            CommissionDiscountType.ADDITIONAL_COMMISSION ->
                commissionValue.isNotEmpty() && commission > maxCommission.toBigInteger()
            CommissionDiscountType.DISCOUNT ->
                discountValue.isNotEmpty() && discount > maxDiscount.toBigInteger()
            CommissionDiscountType.NO_VALUE -> false
        }
    }

    /** Message naming the limit of the selected type, empty when the type has no message. */
    fun validationMessage(): UiText {
        // A type without a message resource yields empty text before the type is examined.
        val messageRes = selectedType.messageResId ?: return UiText.Str("")
        return when (selectedType) {
            CommissionDiscountType.DISCOUNT -> UiText.resource(
                messageRes,
                maxDiscount
            )

            CommissionDiscountType.ADDITIONAL_COMMISSION -> UiText.resource(
                messageRes,
                maxCommission
            )

            CommissionDiscountType.NO_VALUE -> UiText.Str("")
        }
    }

    /**
     * The printed name is "State", not the class name.
     */
    override fun toString(): String =
        "State(uuid=$uuid, selectedType=$selectedType, commissionValue=$commissionValue, " +
            "discountValue=$discountValue, maxCommission=$maxCommission, maxDiscount=$maxDiscount, " +
            "isSetForAll=$isSetForAll, currency=$currency, network=$network, isLoading=$isLoading)"
}
