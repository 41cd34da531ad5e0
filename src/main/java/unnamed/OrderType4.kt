package unnamed

/** The convert screen's tabs: an instant (market) convert or a limit order. */
enum class OrderType4 {
    MARKET,
    LIMIT,
}
