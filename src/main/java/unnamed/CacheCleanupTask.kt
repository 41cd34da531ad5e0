/*
 * For a persistent entry, stores its source's saved state in the owner's cache; in every case it
 * then removes this task's key from the owner's pending collection.
 */
package unnamed

public class CacheCleanupTask(
    public val entry: CacheOwner.Entry,
    public val owner: CacheOwner,
    public val key: Any?
) : Disposable {
    override fun run() {
        val cacheOwner = owner
        val cache: MutableMap<Any?, Map<String, List<Any?>>> = cacheOwner.cache
        val cacheEntry = entry
        if (cacheEntry.persistent) {
            val map: Map<String, List<Any?>> = cacheEntry.source.save()
            val empty = map.isEmpty()
            val entryKey = cacheEntry.entryKey
            // An empty save deletes the key instead of caching an empty map.
            if (empty) {
                cache.remove(entryKey)
            } else {
                cache.put(entryKey, map)
            }
        }
        cacheOwner.pending.remove(key)
    }
}
