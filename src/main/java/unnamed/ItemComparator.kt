/*
 * Contract for telling whether two list entries are the same item and for ranking a single entry.
 */
package unnamed

interface ItemComparator {

    fun isSameItem(first: ListEntry, second: ListEntry): Boolean

    fun rank(item: ListEntry): Int
}
