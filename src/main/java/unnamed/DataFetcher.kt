/*
 * Contract for loading data by params, with invalidate and refresh taking Unit, and execute
 * returning a FetchHandle while watching a ConnectionMonitor.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

interface DataFetcher<Params, Data, Error> {
    suspend fun load(params: Params): Any?
    suspend fun invalidate(params: Unit): Any?
    suspend fun refresh(params: Unit): Any?

    fun execute(
        params: Params,
        connectionMonitor: ConnectionMonitor,
        globalTimeoutMs: Duration = DataFetcherDefaults.DEFAULT_TIMEOUT_MILLIS
    ): FetchHandle<Data>

    /**
     * Supplies execute's default one-minute global timeout as a Duration.
     */
    companion object DataFetcherDefaults {
        val DEFAULT_TIMEOUT_MILLIS = 1.minutes
    }
}
