/*
 * Only forwards the builder and iterator array to PersistentHashMapBuilderIterator.
 */
package unnamed

class IndexedMap<K, V>(node: MapBuilder<K, V>, ps: Array<NodeIterator<K, V, V>>) :
    PersistentHashMapBuilderIterator<K, V, V>(node, ps) {
}
