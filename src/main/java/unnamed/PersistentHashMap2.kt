/*
 * An immutable hash map that passes lookups and removal to its root node, with the key's hash (0
 * for a null key) and a starting depth of 0.
 */
package unnamed

open class PersistentHashMap2<K, out V>(
    val root: HashMapNode<K, V>,
    val size: Int
) : BaseImmutableMap<K, V>() {

    companion object {
        val EMPTY = PersistentHashMap2<Nothing, Nothing>(HashMapNode.EMPTY, 0)
    }

    fun remove2(key: Any?, ownership: Ownership): PersistentHashMap2<K, V> {
        // A null from the node returns this map unchanged; otherwise the size moves by the
        // reported sizeDelta.
        val newRoot = root.remove(key, if (key?.hashCode() != null) key.hashCode() else 0, 0, ownership) ?: return this
        return PersistentHashMap2(newRoot.node, size + newRoot.sizeDelta)
    }

    override fun containsKey(key: K): Boolean {
        return root.containsKey(if (key?.hashCode() != null) key.hashCode() else 0, 0, key)
    }

    override fun get(key: K): V? {
        return root.get(if (key?.hashCode() != null) key.hashCode() else 0, 0, key)
    }
}
