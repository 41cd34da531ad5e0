package unnamed

/**
 * Holds one [SharedValueCache] per key.
 */
interface CacheStore {
    fun getOrCreate(key: String, factory: () -> SharedValueCache<*>): SharedValueCache<*>

    fun <T> get(key: String): SharedValueCache<T>?
}
