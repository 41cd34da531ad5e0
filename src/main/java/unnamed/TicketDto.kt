package unnamed

/** A ticket just created: its uuid. */
data class TicketDto(val uuid: String)

/** A created ticket, or null when the answer holds no uuid. */
fun TicketCreateDto.toTicket(): TicketDto? = result?.uuid?.let(::TicketDto)
