/*
 * Serializable referral statistics: a referral count kept as a string, plus per-activity sums and
 * an overall sum, each mapped to a snake_case JSON key. Every field is nullable, so a missing or
 * null key in the payload still decodes. Equality, hashing and the text form cover all seven
 * fields, so two instances with matching values compare equal and hash alike.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReferralsStatsDto(@SerialName("count_referrals") val countReferrals: String?, @SerialName("total_sum_merchant_payments") val totalSumMerchantPayments: ReferralsStatsDataDto?, @SerialName("total_sum_p2p_trading") val totalSumP2pTrading: ReferralsStatsDataDto?, @SerialName("total_sum_user_converts") val totalSumUserConverts: ReferralsStatsDataDto?, @SerialName("total_sum_staking") val totalSumStaking: ReferralsStatsDataDto?, @SerialName("total_sum_trading_spot") val totalSumSpot: ReferralsStatsDataDto?, @SerialName("total_sum") val totalSum: ReferralsStatsDataDto?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralsStatsDto) return false
        // The nested sums are compared with ==, so their own equals decides the outcome, and two
        // null fields count as equal.
        return countReferrals == other.countReferrals && totalSumMerchantPayments == other.totalSumMerchantPayments && totalSumP2pTrading == other.totalSumP2pTrading && totalSumUserConverts == other.totalSumUserConverts && totalSumStaking == other.totalSumStaking && totalSumSpot == other.totalSumSpot && totalSum == other.totalSum
    }

    override fun hashCode(): Int {
        // Standard multiply-by-31 fold in declaration order, where each null field adds 0. An
        // instance with every field null hashes to 0.
        return ((((((countReferrals?.hashCode()
            ?: 0) * 31 + (totalSumMerchantPayments?.hashCode()
            ?: 0)) * 31 + (totalSumP2pTrading?.hashCode()
            ?: 0)) * 31 + (totalSumUserConverts?.hashCode()
            ?: 0)) * 31 + (totalSumStaking?.hashCode()
            ?: 0)) * 31 + (totalSumSpot?.hashCode()
            ?: 0)) * 31 + (totalSum?.hashCode()
            ?: 0)
    }

    override fun toString(): String {
        // Null fields print as the text null, for example countReferrals=null.
        return "ReferralsStatsDto(countReferrals=" + countReferrals + ", totalSumMerchantPayments=" + totalSumMerchantPayments + ", totalSumP2pTrading=" + totalSumP2pTrading + ", totalSumUserConverts=" + totalSumUserConverts + ", totalSumStaking=" + totalSumStaking + ", totalSumSpot=" + totalSumSpot + ", totalSum=" + totalSum + ")"
    }
}
