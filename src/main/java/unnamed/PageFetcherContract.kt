package unnamed

/**
 * Loads one page for the given request: its items with paging metadata, or an error.
 */
interface PageFetcherContract<P, T> {
    suspend fun fetch(params: P): PagingResult<T>
}
