package unnamed

/**
 * The state of an award task; [value] is the server's string.
 */
enum class TaskStatus(val value: String) {
    NEW("new"),
    IN_PROGRESS("in_progress"),
    MODERATION("moderation"),
    INCORRECT("incorrect"),
    RECEIVING("receiving"),
    RECEIVED("received");

    companion object {
        fun fromValue(value: String?): TaskStatus? = entries.firstOrNull { it.value == value }
    }
}
