/*
 * Observes one request key through the executor's shared cache. The key is mapped to a cache key,
 * the entry is fetched from the configured cache with a ValueFactory2, and its flow is collected
 * into the caller's collector through ObserveCollector. The onSubscription hook runs
 * ObserveCacheFlowCollector right after subscribing, so anything it emits reaches only this
 * subscriber.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onSubscription

class ObserveCacheFlow(
    private val executor: CachedRequestExecutor<Any?, Any?, Any?>,
    private val key: Any?,
    private val mode: FetchMode,
    private val timeoutMs: Long
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result2<Any?, Any?>>
    ) {
        val cache = executor.cacheKey(key)
        val sharedCache = executor.config.cache.get(cache, ValueFactory2(executor, 2))

        // Serve from the cache and/or trigger a refresh as soon as the shared flow is subscribed.
        val flow =
            sharedCache.flow.onSubscription {
                ObserveCacheFlowCollector(
                    mode = mode,
                    shared = sharedCache,
                    timeoutMs = timeoutMs,
                    executor = executor,
                    key = key
                ).collect(this)
            }
        // Collecting a shared flow never completes, so invoke suspends until its coroutine is
        // cancelled.
        flow.collect(ObserveCollector<Result2<Any?, Any?>>(collector))
    }
}
