/*
 * Response envelope with an optional awards result and state; missing keys decode to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AwardsResponse(
    @SerialName("result") val result: AwardsDto? = null,
    @SerialName("state") val state: Int? = null
)
