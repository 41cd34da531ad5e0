package unnamed

/**
 * As content type, only items that compare equal share a type for reuse.
 */
class ItemSelector(private val list: List<ListItem>) : (Int) -> ListItem {
    override fun invoke(index: Int): ListItem {
        return list[index]
    }
}
