/*
 * Holds an optional search string and page for a paginated list request.
 */
package unnamed

data class GetVASPListPaginatedUseCaseData(
    val search: String? = null,
    val page: String? = null
)
