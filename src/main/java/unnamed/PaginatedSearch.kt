package unnamed

/**
 * A page request of a search list: the search text (null for no search) and the page cursor.
 */
data class PaginatedSearch(
    val search: String?,
    val page: String?,
)
