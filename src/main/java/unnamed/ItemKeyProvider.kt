/*
 * Returns the key of the item at an index, for lazy-list keys.
 */
package unnamed

class ItemKeyProvider(private val items: List<KeyedItem>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return items[index].key
    }
}
