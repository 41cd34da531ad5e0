/*
 * Exposes a map's keys as a set whose contains, size, clear and remove go straight to the map.
 * Changes show through in both directions. Adding is unsupported because a key alone has no value
 * to store.
 */
package unnamed

class MapKeySetView<K, V>(val map: ReadOnlyMap<K, V>) : SizedSet<K>() {

    override fun add(element: K): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        this.map.clear()
    }

    override fun contains(element: K): Boolean {
        return this.map.containsKey(element)
    }

    override fun computeSize(): Int {
        return this.map.size
    }

    override fun iterator(): MutableIterator<K> {
        // Iteration uses a preallocated path of eight node key iterators handed to the key
        // iterator together with the map.
        val path = Array<KeyIterator<K, V>>(8) { NodeKeyIterator<K, V>() }
        return KeyIteratorImpl(this.map, path)
    }

    override fun remove(element: K): Boolean {
        // Returns true only when the key was present, so removing a missing key leaves the map
        // untouched.
        if (this.map.containsKey(element)) {
            this.map.remove(element)
            return true
        }
        return false
    }
}
