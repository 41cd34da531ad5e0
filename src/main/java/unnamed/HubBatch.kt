package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The badge shown on a hub entry.
 */
@Serializable
data class HubBatch(
    val text: String? = null,
    val color: String? = null,
)
