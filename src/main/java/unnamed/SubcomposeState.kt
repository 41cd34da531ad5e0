/*
 * Connects a node to a lazily created ItemTable and keeps it in step with a ListFilter.
 * measureBlock must run first: it sets currentNode, which densityBlock and compositionBlock read
 * through requireNode, failing with an exception otherwise. When the table's filter differs by
 * identity, measureBlock replaces it, disposes unused items and asks the root to remeasure.
 */
package unnamed

class SubcomposeState(val state: ListFilter) {
    var currentNode: ItemTable? = null

    fun requireNode(): ItemTable =
        requireNotNull(currentNode) { "SubcomposeLayoutState is not attached to SubcomposeLayout" }

    /**
     * Reuses the table cached on the node or creates and caches one; the second argument is
     * ignored.
     */
    val measureBlock: (Node2, SubcomposeState) -> Unit = { node, _ ->
        currentNode = node.itemTable ?: ItemTable(node, state).also { node.itemTable = it }

        requireNode().syncState()

        val table = requireNode()
        if (table.filter !== state) {
            table.filter = state
            table.disposeUnused(false)
            table.root.requestRemeasure()
        }
    }

    val densityBlock: (Node2, ParentContext) -> Unit = { _, context ->
        requireNode().parentContext = context
    }
    val compositionBlock: (Node2, Function2<*, *, *>) -> Unit = { node, function ->
        val table = requireNode()
        node.setMeasurePolicy(ItemMeasurePolicy(table, function, table.measureScope))
    }

    constructor() : this(DefaultListFilter)

    interface SubcomposeCallbacks {

        fun dispose()

        fun getSlotCount(): Int = 0

        fun onSlotChanged(change: SlotChange) {}

        fun onItemMeasured(index: Int, constraints: Long) {}
    }
}
