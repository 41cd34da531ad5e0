/*
 * One page load's outcome: items plus paging metadata, or an error.
 */
package unnamed

sealed interface PagingResult<out T> {
    data class Page<T>(
        val items: List<T>,
        val metadata: PaginateModel
    ) : PagingResult<T>

    data class Error<T>(
        val value: String? = null
    ) : PagingResult<T>
}
