package unnamed

/** A spot market of the market list: its symbol ("BTC_USDT") and its ticker. */
data class Market(
    val symbol: String?,
    val ticker: TickerModel?,
)
