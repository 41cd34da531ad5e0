package unnamed

/**
 * The new-ticket form: its subject and message, whether the subject is past its 44 characters,
 * and whether the ticket is being created.
 */
data class CreateTicketState(
    val titleText: String = "",
    val descriptionText: String = "",
    val isTitleTooLong: Boolean = false,
    val isLoading: Boolean = false,
)
