/*
 * Exposes the backing map's entries as a mutable set: clear empties the map, size comes from its f
 * field, iteration goes through gZ1, and add is refused.
 */
package unnamed

class BackingMapEntrySet<K : Any?, V : Any?>(
    private val backingMap: dZ1<K, V>,
) : u0<MutableMap.MutableEntry<K, V>>() {
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        throw UnsupportedOperationException();
    }

    override fun clear() {
        backingMap.clear()
    }

    override fun i(): Int = backingMap.f

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        gZ1(backingMap)
}
