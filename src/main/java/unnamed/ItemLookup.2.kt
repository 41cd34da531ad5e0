package unnamed

class ItemLookup(val items: List<CourseSourceUiModel>) : (Int) -> CourseSourceUiModel {
    /**
     * Returns the item itself as the row key, so the items must be distinct.
     */
    override fun invoke(index: Int): CourseSourceUiModel = items[index]
}
