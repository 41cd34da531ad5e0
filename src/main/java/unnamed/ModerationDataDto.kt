package unnamed

import kotlinx.serialization.Serializable

/**
 * A task's moderation data: the moderator's message. Defaults to null when absent.
 */
@Serializable
data class ModerationDataDto(val message: String? = null)
