package unnamed

class ListItemSelector(
    val owner: ItemOwner,
    val items: List<Any>
): (Int) -> Any? {

    /**
     * An index outside items throws IndexOutOfBoundsException before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // Only looks the item up; the result is always null
        items[index]
        return null
    }
}
