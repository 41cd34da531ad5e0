package unnamed

/**
 * The order book screen: the pair the trade socket is on and its ticker, the sides shown, the
 * price grouping (an index of the symbol's scales, which [scales] lists) and the merged book.
 */
internal data class DepthState(
    val tickerData: TickerEvent? = null,
    val currentPair: String? = null,
    val display: DisplayMode = DisplayMode.Default,
    val scale: Int? = null,
    val scales: List<ScaleDto> = emptyList(),
    val lastPrice: Double? = null,
    val orderBook: TradeOrderBookModel = TradeOrderBookModel(),
)
