package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/user/ramp/link: the link of the on-ramp page.
 */
@Serializable
data class RampLinkResponse(
    val state: Int? = null,
    val result: String? = null,
)
