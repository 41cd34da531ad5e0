/*
 * Stores values in a concurrent map under typed keys compared by identity.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

internal class ConcurrentRegistry {
    internal val entries = ConcurrentHashMap<Key<*>, Any>(16)

    class Key<T>
}
