package unnamed

class ProducerFlowAdapter(
    private val block: suspend (String?) -> PageResult<Any>,
    autoLoad: Boolean,
    pageSize: Int,
    prefetchDistance: Int
) : PageSource<Any>(pageSize, prefetchDistance, autoLoad) {
    /**
     * Each load passes the cursor to block unchanged, null included.
     */
    override suspend fun loadPage(cursor: String?): PageResult<Any> = block(cursor)
}
