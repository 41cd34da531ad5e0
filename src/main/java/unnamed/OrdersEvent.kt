/*
 * A closed set of events. The classes carry a tab index, a tab or an order, and the objects carry
 * no data, so a when over OrdersEvent can cover every case.
 */
package unnamed

sealed interface OrdersEvent {

    data class ShowFullTradeHistoryButtonClicked(val currentTab: Int) : OrdersEvent

    data object OpenOrdersRetryLoadClicked : OrdersEvent

    data object HistoryRetryLoadClicked : OrdersEvent

    data class TabSelected(val tabType: OrdersTab) : OrdersEvent

    data class OrderClicked(val order: TradeOrderUiModel) : OrdersEvent

    data object OpenOrdersScrollEndReached : OrdersEvent

    data object HistoryScrollEndReached : OrdersEvent

    data object DialogDismissed : OrdersEvent

    data class CancelOrderButtonClicked(val order: TradeOrderUiModel) : OrdersEvent
}
