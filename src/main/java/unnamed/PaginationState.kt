package unnamed

/**
 * Paging state over keyed items, where both keys may be null. Built from the threshold alone it
 * is the state before the first page: no items, nothing loading, no error.
 */
data class PaginationState<T : KeyedItem>(
    val threshold: Int,
    val items: List<T> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val error: String? = null,
    val endReached: Boolean = false,
    val currentKey: String? = null,
    val nextKey: String? = null
) {
    /** The next page is loaded without a cursor, so it is the first page of the list. */
    val isFirstPage: Boolean
        get() = nextKey == null
}
