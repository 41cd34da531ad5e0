/*
 * Keeps the immutable state of a markets list, with its full list, search results, search text and
 * sort order, which defaults to descending volume.
 */
package unnamed

data class MarketsState(
    val init: String = "",
    val marketsList: List<Market>? = null,
    val marketsListSearchResult: List<Market>? = null,
    val marketsSearchValue: String = "",
    val currentSort: SortOrder = SortOrder.VOLUME_DESC,
) {
    override fun toString(): String =
        "State(init=$init, marketsList=$marketsList, marketsListSearchResult=$marketsListSearchResult, " +
            "marketsSearchValue=$marketsSearchValue, currentSort=$currentSort)"
}
