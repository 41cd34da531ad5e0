/*
 * Immutable screen state: the price-drop flag and currency parts are fixed at construction, while
 * the selected scale's text and an amount's share of the largest amount are computed on demand.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

data class State(
    private val scale: Int? = null,
    private val scales: List<Double> = listOf(),
    private val init: String = "",
    private val list: OrderBookModel = OrderBookModel(),
    private val tickerData: TickerModel? = null,
    private val lastPrice: Double? = null,
    private val previousLastPrice: Double? = null,
    private val currentLastPrice: Double? = null,
    private val currentPair: String? = null,
    private val currentDisplay: DisplayMode = DisplayMode.Default,
    private val decimalLimit: Int = 0,
) {
    /**
     * Missing prices count as 0.0, so a previous price of 5.0 with no last price reads as a drop.
     */
    val priceDropped = (previousLastPrice ?: 0.0) > (lastPrice ?: 0.0)
    /**
     * A pair like "BTC_USDT" yields "BTC" here and "USDT" below; without an underscore the quote
     * is null.
     */
    val baseCurrency = currentPair?.split("_")?.getOrNull(0)
    val quoteCurrency = currentPair?.split("_")?.getOrNull(1)

    // formatted value of the selected scale, or empty text when none is selected
    fun displayValue(): AnnotatedString =
        scale
            ?.let { currentScale ->
                scales.getOrNull(currentScale)?.let {
                    it.asDecimal().asPlainString().format()
                }
            } ?: AnnotatedString("")

    companion object {
        // amount as a fraction of the largest amount in the list
        fun percentOfMax(amount: Double?, list: ArrayList<DepthAsksBidsModel?>): Float {
            val max = list.maxOfOrNull { it?.amount ?: 0.0 } ?: 0.0
            // Amount 2.5 against a max of 10.0 gives 0.25; an empty or all-null list gives a max
            // of 0.0 and so 0.
            return if (max != 0.0 && amount != null) (amount / max).toFloat() else 0f
        }
    }
}
