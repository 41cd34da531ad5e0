package unnamed

/**
 * The defaults open on open orders, with no alert and no filters.
 */
data class State(
    val currentHistoryType: HistoryType = HistoryType.OPEN_ORDERS,
    val isOrderListEmpty: Boolean = false,
    val showCancelAllAlert: Boolean = false,
    val filtersCount: Int = 0
)
