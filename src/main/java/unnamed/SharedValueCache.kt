/*
 * Caches the last Result2 with a sequenceCounter stamp and broadcasts every value given to
 * emitAndCache through a shared flow. The mutex guards value and lastEmitTime, while the flow emit
 * runs outside the lock.
 */
package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SharedValueCache<T>(private val sequenceCounter: LongProvider) {
    private val mutex = Mutex()

    // 0 means that no value is cached
    private var lastEmitTime = 0L
    private var value: Result2<*, *>? = null

    /**
     * One extra slot with DROP_OLDEST means emit never suspends, and a slow collector can miss
     * values.
     */
    private val mutableFlow = MutableSharedFlow<Result2<*, *>?>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private var pendingValue: Job? = null
    private var lastEmitted: Job? = null

    val flow: Flow<Result2<*, *>?> = mutableFlow

    suspend fun getFreshValue(maxAge: Duration): Result2<*, *>? = mutex.withLock {
        // Example: stored at 1000, counter now 1600, maxAge 500 ms gives 600 > 500, so null; a
        // difference of exactly 500 returns the value.
        if (lastEmitTime == 0L) null
        else if (sequenceCounter.get().minus(lastEmitTime) > maxAge.inWholeMilliseconds) null
        else value
    }

    suspend fun emitAndCache(e: Result2<*, *>, emit: Boolean) {
        mutex.withLock {
            if (emit) {
                value = e
                lastEmitTime = sequenceCounter.get()
            } else {
                // With emit false the cache is cleared, yet e is still sent on the flow below.
                value = null
                lastEmitTime = 0L
            }
        }
        mutableFlow.emit(e)
    }
}
