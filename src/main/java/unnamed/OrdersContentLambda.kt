/*
 * Renders one page of an orders pager as a column of fixed height. The page index selects an
 * OrdersTab, and that tab's pagination state shows a spinner while it loads, up to five order
 * cards when it has items, or a two-line empty message. Tapping a card passes its order to
 * onItemClick. Both tabs follow the same steps, each with its own state and strings.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.ThemeHost.systemBarsStyleLocal

/**
 * padding is used as the column's height in dp, not as padding.
 */
class OrdersContentLambda(
    val padding: Float,
    val openOrdersState: State<PaginationState<TradeOrderUiModel>>,
    val onItemClick: (TradeOrderUiModel) -> Unit,
    val orderHistoryState: State<PaginationState<TradeOrderUiModel>>
) {
    @Composable
    operator fun invoke(scope: PagerScope, index: Int) {
        // index must lie within OrdersTab.entries, or this throws; pages follow the enum's
        // declaration order.
        val tab = OrdersTab.entries[index]

        Column(
            modifier = Modifier.height(padding.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            when (tab) {
                OrdersTab.OPEN_ORDERS -> {
                    // Reading value during composition makes the page recompose when the loading
                    // flag or the items change.
                    if (openOrdersState.value.isLoading) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(180.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = systemBarsStyleLocal.current.indicatorColor
                            )
                        }
                    } else {
                        // take(5) caps the list at five and ifEmpty turns an empty list into null;
                        // for example, 12 items give 5 cards and 0 items give the empty message.
                        val data = openOrdersState.value.items.take(5).ifEmpty { null }

                        // forEach returns a non-null Unit, so the run block runs only when data is
                        // null.
                        data?.forEach { order ->
                            TradeItemCard(order, false) { onItemClick(order) }
                        } ?: run {
                            TwoLineText(
                                stringResource(R.string.no_open_orders),
                                stringResource(R.string.no_open_orders_sub)
                            )
                        }
                    }
                }

                OrdersTab.ORDER_HISTORY -> {
                    // Same as the open-orders branch, using the history state and strings.
                    if (orderHistoryState.value.isLoading) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(180.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = systemBarsStyleLocal.current.indicatorColor
                            )
                        }
                    } else {
                        // Also capped at five, with an empty list shown as the empty message.
                        val data = orderHistoryState.value.items.take(5).ifEmpty { null }

                        data?.forEach { order ->
                            TradeItemCard(order, false) { onItemClick(order) }
                        } ?: run {
                            TwoLineText(
                                stringResource(R.string.no_order_history),
                                stringResource(R.string.no_order_history_sub)
                            )
                        }
                    }
                }
            }

        }
    }
}
