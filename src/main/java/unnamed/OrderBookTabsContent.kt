/*
 * Picks the pager page's content by OrderBookTab index: either the order book preview or the last
 * trades.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun OrderBookTabsContent(orderBookState: LazyValue2<OrderBookState>, page: Int) {
    when (OrderBookTab.entries[page]) {
        OrderBookTab.ORDER_BOOK -> DrawOrderBookPreview(orderBookState.value)
        OrderBookTab.LAST_TRADES -> LastTradesScreen()
    }
}
