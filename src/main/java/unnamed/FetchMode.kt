package unnamed

/**
 * How an observed request uses its cache: only the kept result, only a new request, the kept
 * result when fresh or else a request, or the kept result first and then a request.
 */
enum class FetchMode {
    OnlyCache,
    OnlyRefresh,
    CacheOrRefresh,
    CacheAndRefresh,
}
