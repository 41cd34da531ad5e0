package unnamed

/**
 * One page of the convert order history for a request config, from [repository].
 */
class ConvertHistoryNetworkPagingSource(
    @JvmField val repository: RemoteDataRepository,
) {

    suspend fun load(config: ConvertHistoryPaginateConfig): PagingResult<OrderInfo> {
        // A failure becomes Error(null); a page's next cursor keys the next load.
        return when (val safeRequest = repository.searchPages(config)) {
            is Result2.Failed ->
                PagingResult.Error(null)
            is Result2.Success ->
                PagingResult.Page(
                    safeRequest.data.items,
                    PaginateModel(nextCursor = safeRequest.data.nextCursor),
                )
        }
    }
}
