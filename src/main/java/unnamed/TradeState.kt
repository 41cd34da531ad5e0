/*
 * Trade screen state with no pair, BUY side and empty init by default; toString labels it State.
 */
package unnamed

data class TradeState(
    val selectedCurrencyPair: TradePairParams? = null,
    val selectedTradeOption: OrderSide = OrderSide.BUY,
    val init: String = "",
) {
    override fun toString(): String =
        "State(selectedCurrencyPair=$selectedCurrencyPair, selectedTradeOption=$selectedTradeOption, init=$init)"
}
