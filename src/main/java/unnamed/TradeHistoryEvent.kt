/*
 * Lists the user actions the trade history screen reports: screen start with an optional config,
 * tab switches, order clicks, cancel requests and dialog dismissal. Scroll-end and retry signals
 * are kept separate for open orders and for history.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface TradeHistoryEvent {

    data class ScreenStarted(val config: Screen.TradeHistory?) : TradeHistoryEvent

    data class TabSelected(val tabType: OrdersTab) : TradeHistoryEvent

    data object OpenOrdersScrollEndReached : TradeHistoryEvent

    data object HistoryScrollEndReached : TradeHistoryEvent

    data object OpenOrdersRetryLoadClicked : TradeHistoryEvent

    data object HistoryRetryLoadClicked : TradeHistoryEvent

    data class OrderClicked(val order: TradeOrderUiModel) : TradeHistoryEvent

    data class CancelOrderButtonClicked(val order: TradeOrderUiModel) : TradeHistoryEvent

    data object DialogDismissed : TradeHistoryEvent
}
