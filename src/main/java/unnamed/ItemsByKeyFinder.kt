package unnamed

object ItemsByKeyFinder {
    /**
     * Null when no group has the key. Only options from items whose second is true are collected.
     */
    fun findItems(key: String, list: List<ChipItem.Group>): ArrayList<Any?>? = list.find { it.option.key == key }
        ?.items
        ?.let { selectedItems ->
            arrayListOf<Any?>().apply {
                selectedItems.forEach {
                    if (it.second) {
                        addAll(it.first.options)
                    }
                }
            }
        }

    val EMPTY = ChipItem.DateFilter.DateRangeState(null, null, null)
}
