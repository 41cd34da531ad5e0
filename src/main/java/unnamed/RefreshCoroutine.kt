/*
 * Starts a load for cacheKey through loader, but only when the cache has no active job, and writes
 * the load's result into cacheState. The start check and the later store both take the cache's
 * shared mutex, so the two are serialized.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class RefreshCoroutine<K>(
    private val cacheState: SharedValueCache<LoadResult<Any?, Any?>>,
    private val loader: CachedRequestExecutor<K, Any?, Any?>,
    private val cacheKey: K
) {
    private val mutex = cacheState.mutex

    // A new load starts only while neither job of the cache is running; otherwise success is reported at once.
    suspend fun refresh(scope: CoroutineScope): LoadResult<Any?, Any?> {
        val dataLoad: Deferred<LoadResult<Any?, Any?>> = mutex.withLock {
            if (cacheState.runningJob?.isActive != true && cacheState.pendingValue?.isActive != true) {
                val refreshJob = scope.async { loader.load(cacheKey) }
                // This job is recorded as pendingValue before the lock is released, so a
                // concurrent refresh sees it as active and does not start a second load.
                cacheState.pendingValue = scope.launch { emitAndCache(refreshJob) }
                refreshJob
            } else {
                scope.async { LoadResult.Success(Unit) }
            }
        }
        return dataLoad.await()
    }

    private suspend fun emitAndCache(refreshJob: Deferred<LoadResult<Any?, Any?>>) {
        val result = refreshJob.await()
        mutex.withLock {
            // A cancelled job stores nothing and leaves the cache as it was.
            if (currentCoroutineContext().isActive) {
                // The second argument is true only for a Success.
                cacheState.store(result, result is LoadResult.Success)
            }
        }
    }
}
