package unnamed

/**
 * Parameters pairing an interval, a scale and a symbol, each with a default.
 */
data class TradePairParams(
    val interval: String = "1D",
    val scale: Int = 0,
    val symbol: String = "BTC_USDT"
)
