/*
 * Walks a flat buffer holding keys and values side by side.
 */
package unnamed

internal class ArrayMapEntryIterator<K, V>(val map: ArrayMapView<K, V>) :

    ArrayMapIteratorBase() {
    /**
     * Each call reads a key then its value, advancing index by two.
     */
    @Suppress("UNCHECKED_CAST")
    override fun next(): MutableMap.MutableEntry<K, V> = ArrayMapEntry(
        map, this.buffer[this.index++] as K,
        this.buffer[this.index++] as V
    )
}
