/*
 * Side effect carrying the selected trade-history tab index.
 */
package unnamed

internal data class TradeHistory(val currentTab: Int) : SideEffect
