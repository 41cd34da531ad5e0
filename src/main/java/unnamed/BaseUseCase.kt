/*
 * Adapts a DataFetcher into Result2 calls: execute maps a single request, executeOrFallback picks
 * between load and refresh, and fetch wraps the fetcher's stream in a ProxyFlow.
 */
package unnamed

abstract class BaseUseCase<Params, Data, Error>(
    private val action: DataFetcher<Params, Data, Error>
) : RefreshableFetcher<Params, Data, Error> {

    suspend fun execute(params: Params): Result2<Data, Error> =
        action.request(params).toResult()

    // When showLoading is false, a successful refresh result is used before falling back to load
    suspend fun executeOrFallback(
        params: Params,
        showLoading: Boolean
    ): Result2<Data, Error> = when (showLoading) {
        true -> action.load(params).toResult()
        // Any non-Success refresh result is discarded and load runs afterwards, so this branch can
        // call the fetcher twice.
        false -> when (val result = action.refresh(params)) {
            is Result2.Success -> result.toResult()
            else -> action.load(params).toResult()
        }
    }

    override fun fetch(
        params: Params,
        config: RequestConfig,
        duration: CacheDuration
    ): ProxyFlow<Data?> = ProxyFlow(
        action.execute(params, config, duration),
        1
    )
}
