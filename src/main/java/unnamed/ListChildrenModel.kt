/*
 * Builds an array-shaped node: children are keyed by index strings, inserted at that index into
 * items, and wrapped as an ArrayNode over that same list.
 */
package unnamed

class ListChildrenModel(callContext: CallContext, onUpdate: (Node) -> Unit) : ListModel(callContext, onUpdate) {
    @JvmField
    val items = ArrayList<Node>()

    override fun indexToKey(descriptor: SerialDescriptor, index: Int): String {
        return index.toString()
    }

    override fun createNode(): Node {
        return ArrayNode(items)
    }

    override fun insertNodeAt(node: Node, key: String) {
        val index = key.toInt()
        items.add(index, node)
    }
}
