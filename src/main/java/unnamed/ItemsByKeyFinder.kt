package unnamed

object ItemsByKeyFinder {
    /**
     * Null when no group has the key. Only the values of selected chips are collected.
     */
    fun findItems(key: String, list: List<FilterConfigBase.ChipGroup>): ArrayList<String>? = list.find { it.key == key }
        ?.chips
        ?.let { selectedItems ->
            arrayListOf<String>().apply {
                selectedItems.forEach {
                    if (it.selected) {
                        addAll(it.ids)
                    }
                }
            }
        }

    val EMPTY = FilterConfigBase.DateRange(null, null, null)
}
