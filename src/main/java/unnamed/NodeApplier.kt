/*
 * Applies tree edits to Node objects: push saves the current node and moves to a new one, clear
 * returns to the saved one, and insert, move and remove act on whichever node is current.
 */
package unnamed

class NodeApplier : TreeApplier {
    constructor(root: Node) {
        this.root = root
        this.current = root
    }

    val root: Node
    var current: Any
    val stack = ArrayList<Any>()
    override fun current(): Any = current
    override fun push(current: Any) {
        stack.add(this.current)
        this.current = current
    }

    // Returns to the node that was current before the last push.
    override fun clear() {
        if (stack.isEmpty()) {
            fail("empty stack")
        }
        // Pops the most recently saved node, so every push needs a matching clear.
        current = stack.removeAt(stack.size - 1)
    }

    override fun insertAt(index: Int, instance: Any) {
        (current as Node).insert(index, instance as Node)
    }

    override fun move(from: Int, to: Int, count: Int) {
        (current as Node).move(from, to, count)
    }

    override fun remove(index: Int, count: Int) {
        (current as Node).remove(index, count)
    }

    override fun skipInsert(index: Int, instance: Any) {
    }

    /**
     * Empties the saved path and makes root current again before calling root.clear().
     */
    fun reset() = stack.clear().also {
        current = root
        root.clear()
    }

    fun disposeOwner() {
        root.owner?.x()
    }
}
