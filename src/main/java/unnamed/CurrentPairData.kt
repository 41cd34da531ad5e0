/*
 * Pairs trade-pair parameters with a ticker event, which may be null when no ticker is present.
 */
package unnamed

data class CurrentPairData(
    val pairParams: TradePairParams,
    val tickerDataModel: TickerEvent?
)
