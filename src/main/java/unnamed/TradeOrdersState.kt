package unnamed

/** The spot orders screen: the tab shown and the order whose dialog is open. */
data class TradeOrdersState(
    val selectedTab: OrdersTab? = OrdersTab.OPEN_ORDERS,
    val selectedOrder: TradeOrderUiModel? = null,
)
