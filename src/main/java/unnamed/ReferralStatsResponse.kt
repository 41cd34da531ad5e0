package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The referral totals under "result". Both fields default to null.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.referral.ReferralStatsResponse")
data class ReferralStatsResponse(
    @SerialName("state")
    val state: Int? = null,
    @SerialName("result")
    val result: ReferralsStatsDto? = null,
)
