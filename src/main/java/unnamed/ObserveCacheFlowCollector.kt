/*
 * Runs once per subscription and, by mode, emits a cached value fresh within timeoutMs, starts
 * executor.load for the key, or does both.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.milliseconds

class ObserveCacheFlowCollector(
    private val mode: FetchMode,
    private val shared: SharedValueCache<Result2<Any?, Any?>>,
    private val timeoutMs: Long,
    private val executor: CachedRequestExecutor<Any?, Any?, Any?>,
    private val key: Any?
) {
    suspend fun collect(collector: FlowCollector<Result2<Any?, Any?>>) {
        when (mode) {
            FetchMode.OnlyCache -> {
                // Emits only when getFreshValue returns non-null, and no load starts.
                shared.getFreshValue(timeoutMs.milliseconds)?.let { collector.emit(it) }
            }

            FetchMode.OnlyRefresh -> {
                // Starts a load and emits nothing itself.
                executor.load(key)
            }

            FetchMode.CacheOrRefresh -> {
                val outcome = shared.getFreshValue(timeoutMs.milliseconds)

                // A null result means nothing fresh, so a load runs instead. Otherwise the cached
                // value is emitted and no load runs.
                if (outcome == null) {
                    executor.load(key)
                } else {
                    collector.emit(outcome)
                }
            }

            FetchMode.CacheAndRefresh -> {
                // Emits first, so the subscriber sees the cached value before the load starts.
                shared.getFreshValue(timeoutMs.milliseconds)?.let { collector.emit(it) }
                executor.load(key)
            }
        }
    }
}
