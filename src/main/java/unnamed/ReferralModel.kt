/*
 * Value holder for a referral string and five optional per-category sums, with equality, hashing
 * and the text form built field by field.
 */
package unnamed

class ReferralModel(
    val referral: String? = null,
    val sumMerchantPayments: ReceivedItem? = null,
    val sumP2PTrading: ReceivedItem? = null,
    val sumUserConverts: ReceivedItem? = null,
    val sumSpot: ReceivedItem? = null,
    val sumStaking: ReceivedItem? = null
) {

    /**
     * Compares all six fields in declaration order; a null field matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralModel) return false
        if (referral != other.referral) return false
        if (sumMerchantPayments != other.sumMerchantPayments) return false
        if (sumP2PTrading != other.sumP2PTrading) return false
        if (sumUserConverts != other.sumUserConverts) return false
        if (sumSpot != other.sumSpot) return false
        if (sumStaking != other.sumStaking) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so an all-null model hashes to 0. Each later step
        // multiplies the running value by 31 before adding the next field's hash, which makes
        // field order matter.
        var result = referral?.hashCode() ?: 0
        result = 31 * result + (sumMerchantPayments?.hashCode() ?: 0)
        result = 31 * result + (sumP2PTrading?.hashCode() ?: 0)
        result = 31 * result + (sumUserConverts?.hashCode() ?: 0)
        result = 31 * result + (sumSpot?.hashCode() ?: 0)
        result = 31 * result + (sumStaking?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReferralModel(referral=$referral, sumMerchantPayments=$sumMerchantPayments, sumP2PTrading=$sumP2PTrading, sumUserConverts=$sumUserConverts, sumSpot=$sumSpot, sumStaking=$sumStaking)"
    }
}
