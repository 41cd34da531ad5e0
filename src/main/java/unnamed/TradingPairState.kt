/*
 * Immutable state; both lists default to null and both strings to empty.
 */
package unnamed

data class TradingPairState(
    val init: String = "",
    val tradingPairList: List<Market>? = null,
    val tradingPairListSearchResult: List<Market>? = null,
    val pairDialogSearchValue: String = ""
)
