package unnamed

/** The orders lists' loading rows: an open limit order whose texts the placeholder covers. */
object PlaceholderOrders : ItemSource {
    override fun placeholder(): TradeOrderUiModel = TradeOrderUiModel(
        id = null,
        type = SpotOrderType.LIMIT,
        symbol = "BTC_USDT",
        rate = "0",
        amount = "0",
        side = "buy",
        total = "0",
        state = OrderStatus.ACTIVE,
        createdAt = "",
        filledAmount = null,
        executed = null,
        isCompleted = false,
    )
}
