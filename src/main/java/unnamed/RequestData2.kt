package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of v1/merchant/user/eligibility: whether a user may use a merchant feature.
 */
@Serializable
data class RequestData2(
    @SerialName("user_uuid")
    val userId: String,
    @SerialName("merchant_uuid")
    val featureKey: String,
    @SerialName("is_eligible")
    val isEligible: Boolean,
)
