/*
 * Page source that fetches each page from the wrapped pager by its String key. It maps every item
 * with transform and keeps the page metadata. An error result is rewrapped with its value
 * unchanged, and the size, prefetch and auto-load settings go to the base class.
 */
package unnamed

internal class MappedFlow<Mr, Hr : KeyedItem>(
    private val pager: PageFetcherContract<String?, Mr>,
    private val transform: (Mr) -> (Hr),
    autoLoad: Boolean,
    pageSize: Int,
    prefetchDistance: Int,
) : Pagination2Impl.PageSource<Hr>(
    pageSize,
    prefetchDistance,
    autoLoad,
) {
    override suspend fun loadPage(page: String?) =
        when (val res = pager.fetch(page)) {
            is PagingResult.Error -> PagingResult.Error(res.value)
            is PagingResult.Page -> {
                PagingResult.Page(
                    items = res.items.map(transform),
                    metadata = res.metadata,
                )
            }
        }

}
