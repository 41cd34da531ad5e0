/*
 * Walks the entries of a persistent hash map trie by reusing the base iterator, with Map.Entry as
 * its element type.
 */
package unnamed

class MapEntrySerializer<K, V>(node: MapTrieNode<K, V>, path: Array<MapNodeIterator<K, V, Map.Entry<K, V>>>) :
    PersistentHashMapIteratorBase<K, V, Map.Entry<K, V>>(node, path)
