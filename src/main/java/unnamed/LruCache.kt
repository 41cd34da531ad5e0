package unnamed

import java.util.LinkedHashMap

/**
 * Holds an access-ordered (LRU) map.
 */
public class LruCache<K, V> {
    /**
     * accessOrder = true: each get or put moves the key last, so iteration starts at the least
     * recently used entry.
     */
    val entries = LinkedHashMap<K, V>(0, 0.75f, true)
}
