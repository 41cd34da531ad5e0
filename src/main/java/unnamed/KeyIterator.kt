/*
 * Iterator over a trie node buffer that returns the entry at index, then advances two slots.
 */
package unnamed

class KeyIterator<K, V> : TrieNodeBaseIterator<K, V, K>() {
    @Suppress("UNCHECKED_CAST")
    override operator fun next(): K {
        val current = index
        index = current + 2
        return buffer[current] as K
    }
}
