package unnamed

/**
 * The spot page's orders section: the pair its orders are of ([side], null until the trade socket
 * names one), the tab chosen, the order whose details are open and the number of open orders shown.
 */
data class OrderHistoryState(
    val side: String? = null,
    val selectedTab: OrdersTab = OrdersTab.OPEN_ORDERS,
    val orderToCancel: TradeOrderUiModel? = null,
    val count: Int = 0,
)
