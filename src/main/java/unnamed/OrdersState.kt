/*
 * UI state for the orders screen, with defaults for the first render.
 */
package unnamed

data class OrdersState(
    val historyType: HistoryType = HistoryType.OPEN_ORDERS,
    val isOrderListEmpty: Boolean = false,
    val showCancelAllDialog: Boolean = false,
    val filtersCount: Int = 0
)
