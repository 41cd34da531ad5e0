package unnamed

import kotlinx.serialization.Serializable

/**
 * Body of v2/awards/moderation. Both fields default to null, so absent keys decode without failing.
 */
@Serializable
data class SendAwardTaskResponse(
    val state: Int? = null,
    val message: String? = null,
)
