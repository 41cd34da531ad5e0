package unnamed

/** The spot market list: the search query, the sort order and the markets found, sorted. */
data class SpotMarketsState(
    val query: String = "",
    val sortOrder: SortOrder = SortOrder.VOLUME_DESC,
    val markets: List<Market> = emptyList(),
)
