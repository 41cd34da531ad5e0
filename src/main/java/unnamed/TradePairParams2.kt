/*
 * Parameters for one trading pair: pair, interval, scale and an optional ticker event.
 */
package unnamed

data class TradePairParams2(
    val pair: String,
    val interval: String,
    val scale: Int,
    val tickerDataModel: TickerEvent?
) {
    /**
     * The printed name is TradePairParams.
     */
    override fun toString(): String =
        "TradePairParams(pair=$pair, interval=$interval, scale=$scale, tickerDataModel=$tickerDataModel)"
}
