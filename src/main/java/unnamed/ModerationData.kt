package unnamed

/**
 * The moderator's message on an award task.
 */
data class ModerationData(val message: String? = null)
