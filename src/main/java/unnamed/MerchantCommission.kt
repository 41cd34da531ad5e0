package unnamed

/**
 * One side of a merchant's commission for a currency and network: a payment received or a payout.
 * Every part may be missing.
 */
sealed interface MerchantCommission : CommissionRange {
    val percent: String?

    /** A payment received: the confirmations it waits for, its percent and its amount range. */
    data class Payment(
        val confirmations: String? = null,
        override val percent: String? = null,
        override val min: String? = null,
        override val max: String? = null,
    ) : MerchantCommission

    /** A payout: its fixed part, its percent and its amount range. */
    data class Payout(
        val fixed: String? = null,
        override val percent: String? = null,
        override val min: String? = null,
        override val max: String? = null,
    ) : MerchantCommission
}
