package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of referrals under "result". Both fields default to null.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.referral.ReferralListResponse")
data class ReferralListResponse(
    @SerialName("state")
    val state: Int? = null,
    @SerialName("result")
    val result: ReferralItemsDto? = null,
)
