package unnamed

/**
 * The refund form of a merchant payment (RefundPaymentDialog): the payment refunded, the refund type,
 * the amount (typed for OTHER), the address the coins go to, the memo (when the payment's network
 * takes one), whether the commission comes from the business balance, and whether the type list is open.
 */
data class WithdrawalState(
    val payment: RefundDetails? = null,
    val selectedRefundType: RefundType = RefundType.FULL,
    val amount: String = "",
    val address: String = "",
    val memo: String = "",
    val isMemoAvailable: Boolean = false,
    val hasCommissionFromBusiness: Boolean = false,
    val isRefundTypeSelectorShown: Boolean = false,
) {
    /** Refund is offered once an address is typed. */
    val hasAddress: Boolean get() = address.isNotBlank()
}
