package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/hub/content: the hub page's entries.
 */
@Serializable
data class HubPageContentResponse(
    val state: Int? = null,
    val result: List<HubInfoDto>? = null,
)
