/*
 * Holds an optional pair, scale, interval and ticker event, all defaulting to null.
 */
package unnamed

public data class ChangeCurrencyPairSpotSocketUseCaseData(
    val pair: String? = null,
    val scale: Int? = null,
    val interval: String? = null,
    val tickerDataModel: TickerEvent? = null
) {

}
