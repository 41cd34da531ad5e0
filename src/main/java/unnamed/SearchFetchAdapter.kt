/*
 * Adapts service.lookupByString to the paging contract. A success with data becomes a Page of its
 * items and metadata, and a failure or null data becomes Error(null).
 */
package unnamed

class SearchFetchAdapter(val service: ServiceClient) : PageFetcherContract<String?, SearchResult> {
    override suspend fun fetch(key: String?): PagingResult<SearchResult> {
        return when (val result = service.lookupByString(key)) {
            is Result2.Failed -> PagingResult.Error(null)
            is Result2.Success -> result.data?.let {
                PagingResult.Page(
                    items = it.items,
                    metadata = it.metadata,
                )
            } ?: PagingResult.Error(null)
        }
    }
}
