package unnamed

/**
 * One page of the ticket list: its tickets and its paging metadata.
 */
data class LookupPayload(
    val items: List<SupportTicketModel>,
    val paginate: PaginateModel,
)
