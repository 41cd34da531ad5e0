/*
 * Fetches one page of a ticket's messages from PushRepository by the request's uuid and cursor and
 * maps it into a PagingResult.
 */
package unnamed

/** One page of a ticket's messages, newest first, as the chat shows them. */
class TicketMessagesUseCase(private val repository: PushRepository) {

    suspend fun load(request: StatusRequest): PagingResult<TicketMessageUiModel> =
        when (val result = repository.listTicketMessages(request.uuid, request.cursor)) {
            is Result2.Failed -> PagingResult.Error(null)
            is Result2.Success -> {
                val page = result.data?.result
                // A successful call whose body or result is null also gives Error(null), so the
                // pager cannot tell it apart from a failed call.
                if (page == null) {
                    PagingResult.Error(null)
                } else {
                    val pagination = page.pagination
                    // Each message goes through TicketMappers.toModel; missing items give an empty
                    // page, and a missing pagination block leaves every PaginateModel field null.
                    PagingResult.Page(
                        page.items.orEmpty().map(TicketMappers::toModel),
                        PaginateModel(
                            count = pagination?.total,
                            hasPages = pagination?.hasNext,
                            nextCursor = pagination?.nextCursor,
                            perPage = pagination?.perPage,
                            previousCursor = pagination?.previousCursor,
                        ),
                    )
                }
            }
        }
}
