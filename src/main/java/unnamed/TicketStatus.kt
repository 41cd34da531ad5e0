package unnamed

/** A support ticket's state as the server names it. */
enum class TicketStatus {
    OPEN,
    ANSWERED,
    CLOSED,
}
