/*
 * Sends the cursor to the repository as text. A successful answer has its items mapped to
 * NotificationData and its paging fields mapped to a PaginateModel. Any other result gives an
 * error page that carries null.
 */
package unnamed

/** One page of the mobile-app notifications after [cursor] (null for the first page). */
class GetNotificationsPaginatedUseCase(private val repository: ApiRequestExecutor) {

    /**
     * A null cursor is sent as empty text, so asking for the first page and passing an empty
     * cursor make the same request.
     */
    suspend operator fun invoke(cursor: String?): PagingResult<NotificationData> =
        when (val result = repository.requestByText(cursor.orEmpty())) {
            is Result2.Success<*> -> {
                val page = result.data as MainNotificationsResult
                // isUnread is the inverse of read, so an item whose read flag is null keeps
                // isUnread null. A missing item list gives an empty page.
                PagingResult.Page(
                    page.items.orEmpty().map { item ->
                        NotificationData(
                            uuid = item.uuid,
                            isUnread = item.read?.not(),
                            title = item.title,
                            message = item.text,
                            link = item.link?.let { MainNotificationsItemLinkModel(it.text, it.route, it.id, it.type) },
                            createdAt = item.createdAt,
                        )
                    },
                    PaginateModel(
                        allPages = page.paginateDto?.lastPage,
                        hasPages = page.paginateDto?.hasMorePages,
                        nextCursor = page.paginateDto?.nextCursor,
                        perPage = page.paginateDto?.perPage,
                        previousCursor = page.paginateDto?.previousPage,
                    ),
                )
            }
            else -> PagingResult.Error(null)
        }
}
