package unnamed

class ItemLookup(val items: List<CourseSourceUiModel>) : (Int) -> Any {
    /**
     * The row key is the item's compose key (a key must be a type a Bundle can hold).
     */
    override fun invoke(index: Int): Any = items[index].composeKey
}
