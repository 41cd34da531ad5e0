/*
 * Walks groups of the table from index up to end. It throws ConcurrentModificationException if the
 * table's f flag is set at creation, or if its g value changes before any next().
 */
package unnamed

import java.util.ConcurrentModificationException

class GroupIterator(
    val table: androidx.compose.runtime.d,
    var index: Int,
    val end: Int
) : Iterator<Any> {

    val version: Int = table.g

    init {
        if (table.f) {
            throw ConcurrentModificationException()
        }
    }

    override operator fun hasNext(): Boolean {
        return index < end
    }

    override fun next(): Any {
        val currentTable = table
        val currentVersion = currentTable.g
        if (currentVersion != version) {
            throw ConcurrentModificationException()
        }

        val currentIndex = index
        // Jumps past the whole current group: if nodeCount returns 3 at index 5, the next index is
        // 8.
        index = ListContent.nodeCount(currentIndex, currentTable.a) + currentIndex
        return GroupEntry(currentTable, currentIndex, version)
    }
}
