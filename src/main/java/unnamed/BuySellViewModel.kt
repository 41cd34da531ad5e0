/*
 * Holds a spot buy/sell order form and keeps its linked fields consistent as the user edits any
 * one of them: price, amount, total, slider percent, maxima and available balance. Init listens
 * for the current pair and its last price. A new pair loads that market's currencies, limits and
 * decimal sizes, and a separate wallet fetch fills the private balance list. Each user event goes
 * through onEvent, which writes the edited field into _state and then calls the recalc helpers in
 * an order where later helpers read what earlier ones wrote. Submit validates the fields and sends
 * a limit or market order, and onOrderResult handles the answer.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.belvirel.bundle.R

/**
 * Each dependency is used only through its calls here. quoteRepository.execute yields the market
 * list, walletsRepository.fetchDefault yields the wallets, and orderRepository's fetchWallet and
 * fetchByRequest send limit and market orders.
 */
internal class BuySellViewModel(
    pairFlowProvider: DepthSpotUseCase,
    lastPriceUseCase: GetLastPriceSpotSocketMessagesUseCaseImpl,
    private val quoteRepository: SuspendResultHandler,
    private val walletsRepository: ApiCaller,
    private val orderRepository: WalletDataSource,
) : BaseEffectViewModel<OrderState, OrderEvent, BuySellContract.Event>() {

    /**
     * Internal so that code in the same module can read and update it; the UI observes the
     * read-only stateFlow below.
     */
    internal val _state = MutableStateFlow(OrderState())
    val stateFlow = _state.asStateFlow()

    /**
     * The last symbol the pair provider gave, null until the first one. It filters last-price
     * messages, and it drops market results that arrive after the pair has changed again.
     */
    private var pair: String? = null

    /**
     * The trade wallets, replaced whole on each successful fetch. Lookups take the first entry
     * with a matching currency.
     */
    private var quotes: List<WalletDto2> = emptyList()

    // ── Recalculation helpers ──────────────────────────────────────

    /**
     * Derives [OrderState.amount] from the current [OrderState.totalUSDT]
     * and the order price.
     * BUY: total/price.  SELL: total/price.
     */
    private fun recalcQuantity() {
        // A blank or non-numeric total parses as zero, so it also resets the amount to "0".
        val total = _state.value.totalUSDT.toDoubleOrNull() ?: 0.0
        if (total <= 0.0) {
            _state.update { it.copy(amount = "0") }
            return
        }

        val cur = _state.value
        // A limit order uses the typed price and a market order uses the socket's last price. NONE
        // gives no price, so it falls into the zero branch below.
        val price = when (cur.selectTypeOfOrder) {
            OrderType.LIMIT -> cur.priceUSDT.toDoubleOrNull() ?: 0.0
            OrderType.MARKET -> cur.lastPrice?.toDoubleOrNull() ?: 0.0
            OrderType.NONE -> 0.0
        }
        if (price <= 0.0) {
            _state.update { it.copy(amount = "0") }
            return
        }

        // For example, a total of 100 at a price of 25000 gives a quantity of 0.004, which then
        // goes through formatDouble, truncateDecimal to baseDecimalPartSize digits and
        // normalizeDecimal.
        val quantity = total / price
        val value = quantity.formatDouble().truncateDecimal(
            decimalDigits = cur.baseDecimalPartSize,
        ).normalizeDecimal()
        val minSize = cur.baseCurrencyMinSize.toDoubleOrNull() ?: 0.0

        // The error flag compares the raw quotient, not the truncated value, with the minimum
        // size.
        _state.update {
            it.copy(
                amount = value.normalizeDecimal(),
                isFieldAmountError = quantity < minSize,
            )
        }

        // An unparseable result skips the maximum check.
        val valueDouble = value.toDoubleOrNull() ?: return
        // Reaching the base maximum passes the maximum to updatePrice, which rewrites the amount
        // and then reruns recalcTotal and recalcPercent. The total therefore ends up derived from
        // the capped amount.
        stateFlow.value.baseCurrencyMaxSize.toDoubleOrNull()?.let { maxSize ->
            if (valueDouble >= maxSize) {
                updatePrice(maxSize.formatDouble())
            }
        }
    }

    /**
     * Updates [OrderState.maxBuy] and [OrderState.maxSell]
     * based on the current price and account balances.
     */
    internal fun recalcTotals() {
        val cur = _state.value
        // Until market data has cleared isLoading and filled both currencies, the maxima keep
        // their previous values.
        if (cur.isLoading || cur.quoteCurrency.isEmpty() || cur.baseCurrency.isEmpty()) return

        // A missing wallet or an unparseable balance counts as zero.
        val quoteBalance = quotes.firstOrNull { it.currency == cur.quoteCurrency }?.balance?.toDoubleOrNull() ?: 0.0
        val baseBalance = quotes.firstOrNull { it.currency == cur.baseCurrency }?.balance?.toDoubleOrNull() ?: 0.0

        // Uses the last trade price. If it is missing or unparseable, the base currency's
        // rate is used, and zero when neither parses.
        val apiPrice = cur.lastPrice?.toDoubleOrNull()
            ?: quotes.firstOrNull { it.currency == cur.baseCurrency }?.rate?.toDoubleOrNull()
            ?: 0.0

        val usdtPrice = cur.priceUSDT.toDoubleOrNull() ?: 0.0

        // Max buy is the base quantity the quote balance can pay for, rounded down. For example, a
        // quote balance of 500 at a limit price of 25000 with 4 base decimals gives 0.0200, which
        // is normalized afterwards.
        fun calculateMaxBuy() = when (cur.selectTypeOfOrder) {
            OrderType.LIMIT -> {
                if (usdtPrice <= 0.0) BigDecimal.ZERO
                else (quoteBalance / usdtPrice).toBigDecimal().setScale(cur.baseDecimalPartSize, RoundingMode.DOWN)
            }

            OrderType.MARKET -> {
                if (apiPrice > 0.0) {
                    (quoteBalance / apiPrice).toBigDecimal().setScale(cur.baseDecimalPartSize, RoundingMode.DOWN)
                } else {
                    BigDecimal.ZERO
                }
            }

            OrderType.NONE -> BigDecimal.ZERO
        }

        // Max sell is the base balance valued in the quote currency, rounded down to
        // quoteDecimalPartSize. In the market branch a zero apiPrice already yields zero, so that
        // branch has no price check.
        fun calculateMaxSell() = when (cur.selectTypeOfOrder) {
            OrderType.LIMIT -> {
                if (usdtPrice <= 0.0) BigDecimal.ZERO
                else (baseBalance * usdtPrice).toBigDecimal().setScale(cur.quoteDecimalPartSize, RoundingMode.DOWN)
            }

            OrderType.MARKET -> {
                (baseBalance * apiPrice).toBigDecimal().setScale(cur.quoteDecimalPartSize, RoundingMode.DOWN)
            }

            OrderType.NONE -> BigDecimal.ZERO
        }

        val maxBuy = calculateMaxBuy()
        val maxSell = calculateMaxSell()

        _state.update {
            it.copy(
                maxBuy = maxBuy.toPlainString().normalizeDecimal(),
                maxSell = maxSell.toPlainString().normalizeDecimal(),
            )
        }
    }

    /**
     * Recalculates [OrderState.totalUSDT] from [OrderState.amount].
     * BUY: amount*price.  SELL: amount*price.
     * A non-positive amount sets the total to zero, or clears it when the amount is empty.
     */
    private fun recalcTotal() {
        val amount = _state.value.amount.toDoubleOrNull() ?: 0.0

        if (amount <= 0.0) {
            // A non-positive amount that was typed (such as "0") shows a total of "0", while an
            // emptied amount field empties the total too.
            val keepTotal = _state.value.amount.isEmpty()
            _state.update {
                it.copy(totalUSDT = if (keepTotal) "" else "0")
            }
            return
        }

        val cur = _state.value
        val price = when (cur.selectTypeOfOrder) {
            OrderType.LIMIT -> cur.priceUSDT.toDoubleOrNull() ?: 0.0
            OrderType.MARKET -> cur.lastPrice?.toDoubleOrNull() ?: 0.0
            OrderType.NONE -> 0.0
        }
        // Without a usable price, the amount is cleared along with its error flag.
        if (price <= 0.0) {
            _state.update { it.copy(totalUSDT = "0", amount = "", isFieldAmountError = false) }
            return
        }

        // The total rounds up, unlike the maxima, which round down. For example, 0.0031 at 25000.5
        // gives 77.50155, which becomes 77.51 with 2 quote decimals.
        val value = (price * amount).toString()
            .toBigDecimal()
            .setScale(cur.quoteDecimalPartSize, RoundingMode.UP)
            .toPlainString()
            .normalizeDecimal()

        // The total error is set only when normalization leaves an empty string.
        _state.update { it.copy(totalUSDT = value, isFieldTotalError = value.isEmpty()) }
    }

    /**
     * Resets all field error flags.
     */
    fun clearError() {
        // Also clears showMinAmountError.
        _state.update {
            it.copy(
                isFieldPriceError = false,
                isFieldAmountError = false,
                isFieldTotalError = false,
                showMinAmountError = false,
            )
        }
    }

    // ── Init ──────────────────────────────────────────────────────

    init {
        // The callback runs for every pair the provider reports, and repeats of the current pair
        // are ignored.
        pairFlowProvider({ subscription ->
            // Each new pair of the trade socket gets its market's currencies, sizes and decimals.
            if (subscription != pair) {
                // pair is set before the fetch starts, so the symbol == pair check in
                // fetchMarketExchangeData keeps only the latest pair's result.
                pair = subscription
                _state.update { it.copy(pair = subscription) }
                fetchMarketExchangeData(subscription)
            }
        }, viewModelScope)
        // The socket's last price of the form's pair: what a market order's amount, total and
        // maxima are worked out from.
        lastPriceUseCase()
            .onEach { if (it.symbol == pair) BuySellInitCoroutine(this, it)() }
            .launchIn(viewModelScope)
        // The wallets load once here and again after each successful order.
        fetchTradeWallets()
    }

    /** The trade wallets: what each side of the form may spend. */
    private fun fetchTradeWallets() {
        viewModelScope.launch {
            // isOrderLoading stays set only for the duration of the wallet request.
            _state.update { it.copy(isOrderLoading = true) }
            val result = walletsRepository.fetchDefault()
            // A failed fetch keeps the previous list.
            if (result is Result2.Success) {
                quotes = result.data.data?.items.orEmpty()
            }
            _state.update { it.copy(isOrderLoading = false) }
            // Both calls read the new wallet list. recalcTotals still returns early until market
            // data has arrived.
            refreshQuote()
            recalcTotals()
        }
    }

    /** The market of [symbol] from the market list: its currencies, limits and precisions. */
    private fun fetchMarketExchangeData(symbol: String) {
        // The market list is fetched again for every new pair and collected through collectFlow.
        quoteRepository.execute(Unit, viewModelScope).onEach { result ->
            if (result is Resource.ResourceState.ResourceSuccess && symbol == pair) {
                // If the symbol is not in the list, every currency and limit becomes empty and
                // both decimal sizes become 0. Base decimals come from
                // sell_currency_decimal_part_size and quote decimals from
                // buy_currency_decimal_part_size.
                val item = result.data.result?.filterIsInstance<MarketExchangeItem>()?.firstOrNull { it.symbol == symbol }
                _state.update {
                    it.copy(
                        baseCurrency = item?.base_currency ?: "",
                        quoteCurrency = item?.quote_currency ?: "",
                        baseCurrencyMinSize = item?.base_currency_min_size ?: "",
                        quoteCurrencyMinSize = item?.quote_currency_min_size ?: "",
                        baseCurrencyMaxSize = item?.base_currency_max_size ?: "",
                        quoteCurrencyMaxSize = item?.quote_currency_max_size ?: "",
                        isLoading = false,
                        isOrderLoading = false,
                        baseDecimalPartSize = item?.sell_currency_decimal_part_size?.toInt() ?: 0,
                        quoteDecimalPartSize = item?.buy_currency_decimal_part_size?.toInt() ?: 0,
                    )
                }
                // Run after the new currencies, limits and precisions are in the state.
                refreshQuote()
                recalcTotals()
            }
        }.collectFlow()
    }

    /** Opens the order type sheet. */
    fun onShowTypeOfOrderDialogClicked() {
        sendEffect(BuySellContract.Event.ShowTypeOfOrderDialog)
    }

    /**
     * What an order request answered: the order's id in a message and a cleared form, the wallets
     * fetched again; or the error's message, the entered values kept.
     */
    private fun onOrderResult(result: Result2<String, String>) {
        // The loading flag is cleared for both outcomes before anything else is shown.
        _state.update { it.copy(isOrderLoading = false) }
        when (result) {
            is Result2.Success -> {
                showMessage(UiText.resource(R.string.spot_order_snack_bar, result.data), AlertVariant.SUCCESS)
                sendEffect(BuySellContract.Event.ShowSuccess)
                _state.update {
                    it.copy(
                        sliderPosition = 0f,
                        priceUSDT = "",
                        totalUSDT = "",
                        amount = "",
                        isFieldPriceError = false,
                        isFieldAmountError = false,
                        isFieldTotalError = false,
                    )
                }
                // The form has been emptied, and balances are reloaded because the order changed
                // them.
                fetchTradeWallets()
            }
            is Result2.Failed -> showMessage(result.businessError?.let { UiText.Str(it) })
        }
    }

    /**
     * Updates the slider position from the amount relative to the maximum for the selected side.
     */
    private fun recalcPercent() {
        val cur = _state.value
        val amount = cur.amount.toDoubleOrNull() ?: 0.0
        // BUY measures the amount against maxBuy, both in base units, and skips a non-positive
        // maxBuy. SELL divides by availableBalance whenever the amount is positive.
        val balance = when (cur.buySellSelect) {
            OrderSide.BUY -> cur.maxBuy.toDoubleOrNull()?.takeIf { it > 0.0 }
            OrderSide.SELL -> cur.availableBalance.toDoubleOrNull()?.takeIf { amount > 0.0 }
        }
        // For example, an amount of 0.01 against a maxBuy of 0.02 gives 50. A zero balance with a
        // positive amount gives an infinite ratio, which coerceIn caps at 100.
        val percent = if (balance != null) {
            (amount / balance * 100).toFloat()
        } else {
            0f
        }
        _state.update { it.copy(sliderPosition = percent.coerceIn(0f, 100f)) }
    }

    fun updatePrice(amount: String) {
        // The raw input is stored first and replaced below by the capped and truncated value.
        _state.update {
            it.copy(amount = amount)
        }

        val valueDouble = amount.toDoubleOrNull()
        val normalizedValue = if (valueDouble != null) {
            val maxSizeDouble = _state.value.baseCurrencyMaxSize.toDoubleOrNull()
            // An amount at or above the base maximum is replaced by the maximum.
            if (maxSizeDouble != null && valueDouble >= maxSizeDouble) {
                maxSizeDouble.formatDouble()
                    .normalizeDecimal()
            } else {
                amount
            }
        } else {
            amount
        }

        // Input ending in '.' is kept as typed so the user can go on typing decimals; any other
        // input is truncated to baseDecimalPartSize.
        val preparedValue = normalizedValue
            .takeIf { it.lastOrNull() != '.' }
            ?.orDefault(amount)
            ?.truncateDecimal(_state.value.baseDecimalPartSize)

        val finalAmount = preparedValue ?: normalizedValue

        val finalAmountDouble = finalAmount.toDoubleOrNull() ?: 0.0
        val minSize = _state.value.baseCurrencyMinSize.toDoubleOrNull() ?: 0.0
        // For example, with a minimum of 0.001 an input of "0.0005" sets both the field error and
        // showMinAmountError.
        val isBelowMinSize = finalAmountDouble < minSize
        // An empty field never shows the amount error. showMinAmountError is still set, because
        // empty parses as zero.
        val isAmountError = if (finalAmount.isNotEmpty()) {
            isBelowMinSize
        } else {
            null
        }

        _state.update {
            it.copy(
                amount = finalAmount,
                isFieldAmountError = isAmountError == true,
                showMinAmountError = isBelowMinSize,
            )
        }

        // recalcTotal reads the amount just stored, and recalcPercent then reads the amount and
        // the current maxima.
        recalcTotal()
        recalcPercent()
    }


    /**
     * Each branch writes its field first and then calls the recalc helpers, because those helpers
     * read _state rather than the event.
     */
    fun onEvent(action: OrderEvent) {
        when (action) {
            is OrderEvent.SelectTypeOfOrder -> {
                // Changing the order type changes the price source, so every typed value and the
                // slider are reset.
                _state.update {
                    it.copy(
                        selectTypeOfOrder = action.typeOfOrder,
                        priceUSDT = "",
                        totalUSDT = "",
                        amount = "",
                        sliderPosition = 0f,
                    )
                }
                clearError()
                sendEffect(BuySellContract.Event.CloseTypeOfOrderDialog)
                // The maxima are recomputed with the new type's price before the available balance
                // is refreshed.
                recalcTotals()
                refreshQuote()
            }

            is OrderEvent.PriceChanged -> {
                val priceValue = action.price
                _state.update { it.copy(priceUSDT = priceValue, isFieldPriceError = false) }

                // The price is truncated to quoteDecimalPartSize. A blank price also clears the
                // total, the amount and the amount error.
                val priceTruncated = priceValue
                    .truncateDecimal(_state.value.quoteDecimalPartSize)
                val isEmptyPrice = priceTruncated.isBlank()

                _state.update {
                    it.copy(
                        priceUSDT = priceTruncated,
                        totalUSDT = if (isEmptyPrice) "" else it.totalUSDT,
                        amount = if (isEmptyPrice) "" else it.amount,
                        isFieldPriceError = false,
                        isFieldAmountError = if (isEmptyPrice) false else it.isFieldAmountError,
                    )
                }

                // The total is rebuilt from the existing amount and the new price, then the
                // maxima, and then the slider, which reads maxBuy.
                recalcTotal()
                recalcTotals()
                recalcPercent()
            }

            is OrderEvent.AmountChanged -> {
                updatePrice(action.amount)
            }

            is OrderEvent.TotalChanged -> {
                val totalValue = action.total
                // The previous total is read before the new text overwrites it, for the comparison
                // below.
                val currentTotal = _state.value.totalUSDT.toDoubleOrNull() ?: 0.0
                _state.update { it.copy(totalUSDT = totalValue) }

                val quantityDecimalPartSize = _state.value.quoteDecimalPartSize
                val totalValueDouble = totalValue.toDoubleOrNull() ?: 0.0

                val truncateTotal = totalValue
                    .takeIf { it.lastOrNull() != '.' }
                    ?.orDefault(totalValue)
                    ?.truncateDecimal(quantityDecimalPartSize)

                val finalTotal = truncateTotal ?: totalValue
                val amountDouble = _state.value.amount.toDoubleOrNull() ?: 0.0
                val maxSize = _state.value.baseCurrencyMaxSize.toDoubleOrNull()

                // Raising the total while the amount already sits at or above the base maximum
                // skips the recalculation, and the raw text stored above remains in totalUSDT. Any
                // other input is applied, for example with no maximum set, with a smaller amount,
                // or with a lower total.
                if (maxSize == null || !(amountDouble >= maxSize) || !(totalValueDouble > currentTotal)) {
                    _state.update { it.copy(totalUSDT = finalTotal) }
                    clearError()
                    // The amount is derived from the new total, and then the slider follows the
                    // amount.
                    recalcQuantity()
                    recalcPercent()
                }
            }

            is OrderEvent.SideChanged -> {
                val previousValue = _state.value.buySellSelect
                val newValue = action.side

                _state.update { it.copy(buySellSelect = newValue) }
                // Switching sides changes which currency is spent, so every typed value and the
                // slider are cleared.
                _state.update { it.copy(priceUSDT = "", totalUSDT = "", amount = "", sliderPosition = 0f) }

                // Clear error when changing options
                clearError()
                refreshQuote()
                // Recalculate maxBuy/maxSell
                recalcTotals()

                // Recalculate total if user typed amount, but selection did not change
                if (previousValue == newValue && _state.value.amount.isNotEmpty()) {
                    recalcTotal()
                    recalcPercent()
                }
            }

            is OrderEvent.PercentChanged -> {
                val previousPosition = _state.value.sliderPosition
                // Input focus is cleared only when the slider actually moves.
                if (previousPosition != action.percent.toFloat()) {
                    sendEffect(BuySellContract.Event.ClearInputFocus)
                }

                _state.update { it.copy(sliderPosition = action.percent.toFloat()) }

                // Both sides take a quote-currency figure: BUY uses the available quote balance
                // and SELL uses maxSell. The percent therefore produces a total, not an amount.
                val maxAmountString = when (_state.value.buySellSelect) {
                    OrderSide.BUY -> _state.value.availableBalance
                    OrderSide.SELL -> _state.value.maxSell
                }
                val maxAmountDouble = maxAmountString.toDoubleOrNull() ?: 0.0

                // For example, 25 percent of 400 gives 100.0, which becomes the total "100".
                val calculatedAmountDouble = (action.percent / 100) * maxAmountDouble
                val calculatedAmountString = calculatedAmountDouble.toString()
                // The double is passed through BigDecimal so that small values such as 1.0E-5
                // become plain digits before truncation.
                val calculatedPlainString = calculatedAmountString.toBigDecimal().toPlainString()
                val calculatedValue = calculatedPlainString
                    .truncateDecimal(
                        _state.value.quoteDecimalPartSize,
                    )
                _state.update {
                    it.copy(
                        totalUSDT = calculatedValue.normalizeDecimal(),
                        isFieldAmountError = false,
                        showMinAmountError = false,
                    )
                }

                // The amount is derived from the slider's total, and the total is then recomputed
                // from that truncated amount, rounding up, so the total matches amount × price.
                recalcQuantity()
                recalcTotal()
            }

            is OrderEvent.SubmitClicked -> {
                val state = _state.value
                // A price is required only for limit orders; null means there is no price check.
                val isPriceError = if (state.selectTypeOfOrder == OrderType.LIMIT) state.priceUSDT.isEmpty() else null

                _state.update {
                    it.copy(
                        isFieldPriceError = isPriceError == true,
                        isFieldAmountError = it.amount.isEmpty() ||
                            (it.amount.toDoubleOrNull() ?: 0.0) < (it.baseCurrencyMinSize.toDoubleOrNull() ?: 0.0),
                        isFieldTotalError = it.totalUSDT.isEmpty(),
                    )
                }

                // Any field error stops the submit before the loading flag is set.
                if (listOf(
                        _state.value.isFieldPriceError,
                        _state.value.isFieldAmountError,
                        _state.value.isFieldTotalError,
                    ).any { it }
                ) {
                    return
                }

                // The flag stays set until onOrderResult or the NONE branch clears it.
                _state.update { it.copy(isOrderLoading = true) }
                when (_state.value.selectTypeOfOrder) {
                    OrderType.LIMIT -> {
                        val state = _state.value
                        // The direction is the enum name in lower case, for example BUY gives
                        // "buy".
                        val limitCurrency = state.buySellSelect.name.lowercase()
                        val limitPair = state.pair
                        val limitPrice = state.priceUSDT
                        val limitQuantity = state.amount
                        // The request values are read from the state before launching, so edits
                        // made during the request do not change it.
                        viewModelScope.launch {
                            onOrderResult(
                                orderRepository.fetchWallet(
                                    CreateLimitOrderRequest(
                                        direction = limitCurrency,
                                        market = limitPair,
                                        price = limitPrice,
                                        quantity = limitQuantity,
                                    ),
                                ),
                            )
                        }
                    }

                    OrderType.MARKET -> {
                        val state = _state.value
                        val marketCurrency = state.buySellSelect.name.lowercase()
                        val marketPair = state.pair
                        // A market buy sends the total as value with a null quantity, and a market
                        // sell sends the amount as quantity with a null value.
                        val marketTotalUSDT = state.totalUSDT.takeIf { state.buySellSelect == OrderSide.BUY }
                        val marketAmount = state.amount.takeIf { state.buySellSelect == OrderSide.SELL }
                        viewModelScope.launch {
                            onOrderResult(
                                orderRepository.fetchByRequest(
                                    CreateMarketOrderRequest(
                                        direction = marketCurrency,
                                        market = marketPair,
                                        quantity = marketAmount,
                                        value = marketTotalUSDT,
                                    ),
                                ),
                            )
                        }
                    }

                    // NONE sends no request and only clears the loading flag.
                    OrderType.NONE -> _state.update { it.copy(isOrderLoading = false) }
                }
            }
        }
    }

    private fun refreshQuote() {
        val s = _state.value
        // The balance is left unchanged while market data is still loading or when the spent
        // currency is unknown.
        if (s.isLoading) return
        // Shows the balance of the currency the selected side spends
        val targetCurrency = when (s.buySellSelect) {
            OrderSide.SELL -> s.baseCurrency
            OrderSide.BUY -> s.quoteCurrency
        }
        if (targetCurrency.isEmpty()) return
        // A missing wallet gives an empty string to normalizeDecimal.
        val quotePrice = quotes.firstOrNull { it.currency == targetCurrency }?.balance ?: ""
        _state.update { it.copy(availableBalance = quotePrice.normalizeDecimal()) }
    }

}
