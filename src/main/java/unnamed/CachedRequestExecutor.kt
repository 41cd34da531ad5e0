package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Base of the requests the component builds with a [RequestExecutor]. A subclass says how one
 * remote fetch for a key runs ([fetchRemote]). [load] hands back a successful result kept for the
 * same key while it is younger than [cacheDuration], and fetches otherwise; [refresh] always
 * fetches, on the executor's dispatcher. Only successes are kept.
 */
abstract class CachedRequestExecutor<Params, Data, Error>(protected val executor: RequestExecutor) {
    open val cacheDuration: Duration = 1.minutes

    /** Turns a request's data, error and status into a [Result2], as the repositories do. */
    protected val responseHandler: ResultHandler3 = ResponseHandler()

    private val mutex = Mutex()
    private val cache = HashMap<Params, Pair<Long, Result2<Data, Error>>>()

    abstract suspend fun fetchRemote(params: Params): Result2<Data, Error>

    open suspend fun load(params: Params): Result2<Data, Error> {
        val now = System.currentTimeMillis()
        mutex.withLock { cache[params] }?.let { (time, result) ->
            if (now - time < cacheDuration.inWholeMilliseconds) return result
        }
        return refresh(params)
    }

    open suspend fun refresh(params: Params): Result2<Data, Error> {
        val result = withContext(executor.dispatcher) { fetchRemote(params) }
        mutex.withLock {
            if (result is Result2.Success) cache[params] = System.currentTimeMillis() to result
            else cache.remove(params)
        }
        return result
    }

    /** Drops the kept results, so the next [load] fetches. */
    open suspend fun invalidate() {
        mutex.withLock { cache.clear() }
    }
}
