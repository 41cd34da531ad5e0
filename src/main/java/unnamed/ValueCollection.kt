/*
 * Live view over the builder's values: size, clear and contains go straight to the map, so clear
 * empties it, while add always throws UnsupportedOperationException.
 */
package unnamed

internal class ValueCollection<out K, out V>(val map: TrieMapBuilder<K, V>) :
    SizedCollection<V>() {
    override val size: Int get() = map.size

    override fun iterator(): Iterator<V> = IndexedMap(map, Array(8) { ValueIterator() })

    override fun clear() = map.clear()

    override fun contains(element: @UnsafeVariance V): Boolean = map.containsValue(element)

    override fun add(element: @UnsafeVariance V): Boolean = throw UnsupportedOperationException()
}
