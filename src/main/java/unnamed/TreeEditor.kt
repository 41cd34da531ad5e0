/*
 * Edits a tree of N nodes: insert, move, remove and update children by index, then finish.
 */
package unnamed

interface TreeEditor<N> {
    fun current(): N

    fun insert(index: Int, node: N)

    fun setTarget(node: N)

    fun move(anchorIndex: Int, currentIndex: Int, count: Int)

    fun remove(currentIndex: Int, count: Int)

    fun finish()

    fun update(index: Int, newNode: N)
}
