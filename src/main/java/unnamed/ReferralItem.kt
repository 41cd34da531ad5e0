package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One referral with what it brought in, per kind of activity. Every field defaults to null.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.referral.ReferralItem")
data class ReferralItem(
    @SerialName("referral")
    val referral: String? = null,
    @SerialName("sum_merchant_payments")
    val sumMerchantPayments: ReferralsStatsDataDto? = null,
    @SerialName("sum_p2p_trading")
    val sumP2PTrading: ReferralsStatsDataDto? = null,
    @SerialName("sum_user_converts")
    val sumUserConverts: ReferralsStatsDataDto? = null,
    @SerialName("sum_trading_spot")
    val sumSpot: ReferralsStatsDataDto? = null,
    @SerialName("sum_staking")
    val sumStaking: ReferralsStatsDataDto? = null,
)
