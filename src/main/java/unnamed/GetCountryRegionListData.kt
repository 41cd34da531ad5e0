/*
 * Holds an optional paging cursor and search text, both null by default.
 */
package unnamed

data class GetCountryRegionListData(
    val cursor: String? = null,
    val search: String? = null
)
