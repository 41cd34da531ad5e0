package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer of /v2/travel-rule/user/info: the user's own travel-rule details.
 */
@Serializable
data class TravelRuleUserInfoResponse(
    val state: Int? = null,
    val result: UserCounterPartyDto? = null,
)
