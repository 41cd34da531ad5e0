package unnamed

/** A ticket's messages could not be loaded. */
enum class ListTicketMessagesError {
    UNKNOWN,
}
