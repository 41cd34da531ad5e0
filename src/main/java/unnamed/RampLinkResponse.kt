package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/user/ramp/link: the on-ramp widget, its id and the link of its page.
 */
@Serializable
data class RampLinkResponse(
    val state: Int? = null,
    val result: WidgetParamsModel? = null,
)
