/*
 * Keeps SharedValueCache instances in a concurrent map by string key, creating each on first
 * request.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class ConcurrentInstanceCache : CacheStore, Clearable {
    val entries = ConcurrentHashMap<String, SharedValueCache<*>>()

    override fun getOrCreate(key: String, factory: () -> SharedValueCache<*>): SharedValueCache<*> {
        // The factory may run more than once under contention, but only one value is stored.
        return entries.getOrPut(key) { factory() }
    }

    override fun clear() {
        entries.clear()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): SharedValueCache<T>? {
        return entries[key] as? SharedValueCache<T>
    }
}
