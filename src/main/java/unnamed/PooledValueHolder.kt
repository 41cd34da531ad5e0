/*
 * Hands out a PM2 built from database using the cacheKey() string. One lazily built shared
 * instance goes to one holder at a time; while it is taken, acquire() builds a fresh one.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

abstract class PooledValueHolder(
    private val database: Yj2
) {

    abstract fun cacheKey(): String

    private val inUse = AtomicBoolean(false)

    private val lazyValue: Lazy<PM2> = lazy {
        cacheKey().let { database.a(); database.b(); database.g().Q().n(it) }
    }

    fun acquire(): PM2 {
        database.a()
        return if (inUse.compareAndSet(false, true)) {
            lazyValue.value
        } else {
            cacheKey().let { database.a(); database.b(); database.g().Q().n(it) }
        }
    }

    fun release(pm: PM2) {
        // Only the shared instance frees the flag, so fresh instances from the fallback branch are
        // not tracked.
        if (pm === lazyValue.value) {
            inUse.set(false)
        }
    }
}
