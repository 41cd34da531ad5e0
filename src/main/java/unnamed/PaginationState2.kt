package unnamed

/**
 * Paging state over keyed items, where both keys may be null.
 */
data class PaginationState2<T : KeyedItem>(
    val threshold: Int,
    val items: List<T>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isError: Boolean,
    val error: String?,
    val endReached: Boolean,
    val currentKey: String?,
    val nextKey: String?
)
