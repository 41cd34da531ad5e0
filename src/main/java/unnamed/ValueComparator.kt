/*
 * Orders items by sortKey after casting both to SortableItem; compareValues ranks null keys first.
 */
package unnamed

import java.util.Comparator

class ValueComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as SortableItem).sortKey, (b as SortableItem).sortKey)
}
