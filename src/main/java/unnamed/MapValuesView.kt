/*
 * Presents the map's values as a read-only collection, with size and membership answered by the
 * map itself.
 */
package unnamed

class MapValuesView<K, V>(val map: PersistentHashMap2<K, V>) : ReadOnlyCollection<V>() {
    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    override fun count(): Int = map.size
    override fun iterator(): Iterator<V> =
        MapValuesIterator(map.root, Array<NodeIterator<K, V>>(8) { ValueIterator() })
}
