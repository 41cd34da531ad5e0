/*
 * Persistent hash map from FlowProvider keys to ResultProducer values that also acts as an
 * ExtendedMap. bind returns a new map that shares the root's trie, and the nested builder batches
 * edits before build wraps them in one map.
 */
package unnamed

internal class PersistentHashMap(
    root: HashMapNode<FlowProvider<Any?>, ResultProducer<Any?>>,
    size: Int
) : PersistentHashMap2<FlowProvider<Any?>, ResultProducer<Any?>>(root, size), ExtendedMap {

    override fun <T> run(key: FlowProvider<T>): T = resolve(this, key)

    override fun getAccessor(): PersistentHashMapBuilder =
        PersistentHashMapBuilder(this)

    override fun bind(key: ContextKey, value: ResultProducer<*>): PersistentHashMap {
        val result = root.putEntry(key, key.hashCode(), 0, value)
        // A null putEntry result means no change, so this instance is returned; otherwise the new
        // root gets size plus sizeDelta, so size 3 with delta 1 gives 4.
        return if (result == null) this else PersistentHashMap(result.node, size + result.sizeDelta)
    }

    internal class PersistentHashMapBuilder(map: PersistentHashMap) :
        PersistentHashMapBuilderBase<FlowProvider<Any?>, ResultProducer<Any?>>(0) {
        /**
         * Last map built, or the source map at first; build compares its root with the builder's
         * root by identity.
         */
        var persistentMap: PersistentHashMap = map

        init {
            source = map
            mutationLog = MutationToken(9)
            root = map.root
            size = map.size
        }

        override fun build(): PersistentHashMap {
            val node = root
            val currentMap = persistentMap

            // Reuse the current map when the root node was not changed
            val newMap = if (node === currentMap.root) {
                currentMap
            } else {
                mutationLog = MutationToken(9)
                PersistentHashMap(root, size)
            }

            persistentMap = newMap
            return newMap
        }
    }
    companion object {
        val EMPTY2: PersistentHashMap = PersistentHashMap(HashMapNode.EMPTY, 0)
    }
}
