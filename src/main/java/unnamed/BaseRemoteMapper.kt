package unnamed

/**
 * Loads one page from a remote source for the key given (a cursor or a request) and hands it to
 * the pagination as a PagingResult: the page's items with their metadata, or an error.
 */
interface BaseRemoteMapper<S, T> {
    suspend fun fetch(source: S): PagingResult<T>
}
