/*
 * Maps a list index to its ListItem; an out-of-range index throws from the list lookup.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ItemGetter(private val items: List<ListItem>) : Lambda<ListItem>(1), (Int) -> ListItem {
    override fun invoke(index: Int): ListItem = items[index]
}
