package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Base of the requests the component builds with a [RequestExecutor]. A subclass says how one
 * remote fetch for a key runs ([fetchRemote]). [load] hands back a successful result kept for the
 * same key while it is younger than [cacheDuration], and fetches otherwise; [refresh] always
 * fetches, on the executor's dispatcher. Only successes are kept. [observe] follows one key: what
 * the [FetchMode] asks for first, then every later result for that key, whoever asked for it.
 */
abstract class CachedRequestExecutor<Params, Data, Error>(protected val executor: RequestExecutor) {
    open val cacheDuration: Duration = 1.minutes

    /** Turns a request's data, error and status into a [Result2], as the repositories do. */
    protected val responseHandler: ApiResultHandler = ResponseHandler()

    private val mutex = Mutex()
    private val cache = HashMap<Params, Pair<Long, Result2<Data, Error>>>()

    /**
     * An unbounded buffer means emit never suspends, and a slow observer still sees every
     * result, whichever key it belongs to.
     */
    private val results = MutableSharedFlow<Pair<Params, Result2<Data, Error>>>(
        extraBufferCapacity = Channel.UNLIMITED,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    abstract suspend fun fetchRemote(params: Params): Result2<Data, Error>

    /** The result kept for [params] if it is younger than [maxAge], else null. */
    suspend fun cached(params: Params, maxAge: Duration = cacheDuration): Result2<Data, Error>? {
        val (time, result) = mutex.withLock { cache[params] } ?: return null
        return if (System.currentTimeMillis() - time < maxAge.inWholeMilliseconds) result else null
    }

    open suspend fun load(params: Params): Result2<Data, Error> = cached(params) ?: refresh(params)

    open suspend fun refresh(params: Params): Result2<Data, Error> {
        val result = withContext(executor.dispatcher) { fetchRemote(params) }
        mutex.withLock {
            if (result is Result2.Success) cache[params] = System.currentTimeMillis() to result
            else cache.remove(params)
        }
        results.emit(params to result)
        return result
    }

    /** Drops the kept results, so the next [load] fetches. */
    open suspend fun invalidate() {
        mutex.withLock { cache.clear() }
    }

    /**
     * A kept result counts as fresh while younger than [maxAge], or [cacheDuration] when that is
     * null. Results of requests started here reach the flow through the same stream as those
     * started elsewhere, so each is seen once.
     */
    fun observe(params: Params, mode: FetchMode, maxAge: Duration?): Flow<Resource.ResourceState<Data, Error>> =
        results
            .onSubscription {
                val age = maxAge ?: cacheDuration
                when (mode) {
                    FetchMode.OnlyCache -> cached(params, age)?.let { emit(params to it) }
                    FetchMode.OnlyRefresh -> refresh(params)
                    FetchMode.CacheOrRefresh -> cached(params, age)?.let { emit(params to it) } ?: refresh(params)
                    FetchMode.CacheAndRefresh -> {
                        cached(params, age)?.let { emit(params to it) }
                        refresh(params)
                    }
                }
            }
            .filter { (key, _) -> key == params }
            .map { (_, result) -> result.toResult() }
}
