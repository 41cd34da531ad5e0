package unnamed

/** Helpers over the message lists of error bodies. */
object CollectionHelpers {
    /** The message to show for a field: the first one the server gave, or null when none. */
    fun messageOrNull(messages: List<String>): String? = messages.firstOrNull { it.isNotBlank() }
}
