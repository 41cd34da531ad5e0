package unnamed

/** The tabs of the convert history: closed orders and open limit orders. */
enum class HistoryType {
    ORDER_HISTORY,
    OPEN_ORDERS,
}
