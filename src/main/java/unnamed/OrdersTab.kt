package unnamed

/** The tabs of the orders screen, in page order; [key] is how Screen.TradeHistory names one. */
enum class OrdersTab(val key: String) {
    OPEN_ORDERS("open_orders"),
    ORDER_HISTORY("order_history");

    companion object {
        val byKey: Map<String?, OrdersTab> = entries.associateBy { it.key }
    }
}
