/*
 * Holds referral statistics: the referral count as text, optional amount totals per activity, and
 * an optional overall total.
 */
package unnamed

data class ReferralsStatsModel(
    val countReferrals: String,
    val totalSumMerchantPayments: AmountModel?,
    val totalSumP2pTrading: AmountModel?,
    val totalSumUserConverts: AmountModel?,
    val totalSumSpot: AmountModel?,
    val totalSumStaking: AmountModel?,
    val totalSum: AmountModel?,
)
