/*
 * Adapts a suspend function into a page source: each page load calls the block with the cursor and
 * returns its result.
 */
package unnamed

class ProducerFlowAdapter<T : KeyedItem>(
    private val block: suspend (String?) -> PagingResult<T>?,
    autoLoad: Boolean,
    pageSize: Int,
    prefetchDistance: Int
) : Pagination2Impl.PageSource<T>(pageSize, prefetchDistance, autoLoad) {
    override suspend fun loadPage(cursor: String?): PagingResult<T>? = block(cursor)
}
