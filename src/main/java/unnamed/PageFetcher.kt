/*
 * Adapts PushRepository page loads to PagingResult. A success with data becomes a Page of its
 * items and metadata, while a null payload or a Failed becomes an Error with no message.
 */
package unnamed

class PageFetcher(
    val repository: PushRepository
) : PageFetcherContract<PageRequest, PushListModel.Item> {
    override suspend fun fetch(request: PageRequest): PagingResult<PushListModel.Item> {
        return when (val result = repository.loadPage(request.params, request.pageKey)) {
            is Result2.Success ->
                result.data
                    ?.let { PagingResult.Page(it.items, it.metadata) }
                    ?: PagingResult.Error()

            is Result2.Failed -> PagingResult.Error()
        }
    }
}
