package unnamed

class TrackedItemStore(
    val items: ItemStore<TrackedItem>,
    val holder: ResponseBodyConverter2,
) {
    var pendingRefresh = false

    /**
     * Returns the enabled flag of the entry in [holder] with the given [id], or false if there is none.
     */
    fun isEnabledFor(id: Long): Boolean {
        // The first match wins. Ids are compared through ItemKey.areEqual, not plain equality.
        return holder.converter.firstOrNull {
            ItemKey.areEqual(it.id, id)
        }?.enabled ?: false
    }

}
