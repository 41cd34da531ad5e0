package unnamed

/**
 * The tickets list's own state besides its pages: whether the close-ticket dialog shows, and the
 * ticket it was opened for.
 */
data class SupportTicketsState(
    val isCloseDialogVisible: Boolean = false,
    val ticket: TicketData? = null,
)
