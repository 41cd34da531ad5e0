/*
 * Returns the item itself at an index, used as lazy-list content type.
 */
package unnamed

class ItemProvider(private val items: List<KeyedItem>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return items[index]
    }
}
