/*
 * Orders keyed items by comparing what itemProvider.c returns for each item's key.
 */
package unnamed

import java.util.Comparator

internal class LazyKeyComparator<T>(private val itemProvider: androidx.compose.foundation.lazy.layout.b) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Throws ClassCastException if an element is not a KeyedItem.
        val option1 = (o1 as KeyedItem).key
        val option2 = (o2 as KeyedItem).key
        return compareValues(itemProvider.c(option1), itemProvider.c(option2))
    }
}
