/*
 * Holds one immutable snapshot of an order form: the chosen side and order type, price, total and
 * amount as text, the pair and its currencies with their size limits and decimal counts, the
 * slider position, and loading and per-field error flags.
 */
package unnamed

/**
 * A fresh instance starts as a loading buy limit order with empty text fields and no errors; since
 * every property is a val, changes are made by copy.
 */
internal data class OrderState(
    val init: String = "",
    val lastPrice: String? = null,
    val buySellSelect: OrderSide = OrderSide.BUY,
    val selectTypeOfOrder: OrderType = OrderType.LIMIT,
    val priceUSDT: String = "",
    val totalUSDT: String = "",
    val amount: String = "",
    val pair: String = "",
    val availableBalance: String = "",
    val baseCurrency: String = "",
    val quoteCurrency: String = "",
    val baseCurrencyMinSize: String = "",
    val quoteCurrencyMinSize: String = "",
    val baseCurrencyMaxSize: String = "",
    val quoteCurrencyMaxSize: String = "",
    val maxBuy: String = "",
    val maxSell: String = "",
    val isLoading: Boolean = true,
    val isOrderLoading: Boolean = false,
    val baseDecimalPartSize: Int = 0,
    val quoteDecimalPartSize: Int = 0,
    val sliderPosition: Float = 0f,

    val isFieldPriceError: Boolean = false,
    val isFieldAmountError: Boolean = false,
    val isFieldTotalError: Boolean = false,

    val amountFieldErrorText: String? = null,

    val showMinAmountError: Boolean = false,

    ) {
    /**
     * Lists every property in declaration order under the name State instead of OrderState, so a
     * property added to the constructor must also be added here or it will be missing from the
     * output.
     */
    override fun toString(): String =
        "State(init=$init, lastPrice=$lastPrice, buySellSelect=$buySellSelect, " +
            "selectTypeOfOrder=$selectTypeOfOrder, priceUSDT=$priceUSDT, totalUSDT=$totalUSDT, " +
            "amount=$amount, pair=$pair, availableBalance=$availableBalance, " +
            "baseCurrency=$baseCurrency, quoteCurrency=$quoteCurrency, " +
            "baseCurrencyMinSize=$baseCurrencyMinSize, quoteCurrencyMinSize=$quoteCurrencyMinSize, " +
            "baseCurrencyMaxSize=$baseCurrencyMaxSize, quoteCurrencyMaxSize=$quoteCurrencyMaxSize, " +
            "maxBuy=$maxBuy, maxSell=$maxSell, isLoading=$isLoading, isOrderLoading=$isOrderLoading, " +
            "baseDecimalPartSize=$baseDecimalPartSize, quoteDecimalPartSize=$quoteDecimalPartSize, " +
            "sliderPosition=$sliderPosition, isFieldPriceError=$isFieldPriceError, " +
            "isFieldAmountError=$isFieldAmountError, isFieldTotalError=$isFieldTotalError, " +
            "amountFieldErrorText=$amountFieldErrorText, showMinAmountError=$showMinAmountError)"
}
