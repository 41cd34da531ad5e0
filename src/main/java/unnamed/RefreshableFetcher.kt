/*
 * Fetcher contract taking params, a cache mode and optional options, plus a helper that asks for
 * the cache-or-refresh mode.
 */
package unnamed

public interface RefreshableFetcher<Params, Data, Error> {
    fun fetch(
        params: Any?,
        cacheMode: CacheMode,
        options: FetchOptions?
    ): XI0

    class Defaults {
        companion object {
            @JvmStatic
            fun fetchCacheOrRefresh(
                fetcher: RefreshableFetcher<*, *, *>,
                params: Any?
            ): pI0<*> {
                // Uses CacheMode.CacheOrRefresh with no options, and returns the XI0 result as a
                // pI0.
                return fetcher.fetch(params, CacheMode.CacheOrRefresh, null)
            }
        }
    }
}
