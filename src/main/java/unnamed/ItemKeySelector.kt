/*
 * Maps a LazyColumn index to that item's key.
 */
package unnamed

class ItemKeySelector(private val list: List<KeyedItem>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return list[index].key
    }
}
