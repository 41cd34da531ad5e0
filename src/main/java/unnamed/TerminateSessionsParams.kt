package unnamed

/** Which sessions to end: all the others, or the one with [uuid]. */
data class TerminateSessionsParams(
    val terminateAll: Boolean,
    val uuid: String,
)
