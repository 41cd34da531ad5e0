package unnamed

import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import unnamed.BuySellContract.Action

/**
 * Buy/sell order form. Keeps amount, total and price consistent for limit and market orders, and
 * places the order on BuyClick.
 */
internal class BuySellViewModel(
    stateHolder: ScopedStateHolder,
    externalAuthLauncher: ExternalAuthLauncher,
    flowProvider: QuoteFlowProvider,
    pairFlowProvider: PairFlowProvider,
    private val quotesRepository: RestApiClientHandler,
    balanceFlowProvider: BalanceFlowProvider,
    private val marketRequester: BrokerExchangeWsApi,
    private val limitRequester: BrokerExchangeRestApi,
) : BaseEffectViewModel<BuySellContract.State, BuySellContract.Action, BuySellContract.Event>(stateHolder) {

    private val _state = MutableStateFlow(BuySellContract.State())
    private val state = _state.asStateFlow()

    private var pair: String? = null

    /**
     * Replaced whole on each successful quote fetch. Lookups take the first entry with a matching
     * symbol.
     */
    private var quotes: List<Currency> = emptyList()

    // ── Recalculation helpers ──────────────────────────────────────

    /**
     * Derives [BuySellContract.State.amount] from the current [BuySellContract.State.totalUSDT]
     * and the order price.
     * BUY: total/price.  SELL: total/price.
     */
    private fun recalcQuantity() {
        val total = _state.value.totalUSDT.toDoubleOrNull() ?: 0.0
        if (total <= 0.0) {
            _state.update { it.copy(amount = "0") }
            return
        }

        val cur = _state.value
        val price = when (cur.selectTypeOfOrder) {
            TypeOfOrder.LIMIT -> cur.priceUSDT.toDoubleOrNull() ?: 0.0
            TypeOfOrder.MARKET -> cur.lastPrice?.toDoubleOrNull() ?: 0.0
            TypeOfOrder.NONE -> 0.0
        }
        // With no positive price the amount shows "0" and the error flag is left unchanged.
        if (price <= 0.0) {
            _state.update { it.copy(amount = "0") }
            return
        }

        val quantity = total / price
        // Example: a total of 100 at price 3 gives 33.333…, which is 33.33 with 2 base decimals.
        val value = quantity.formatDouble().truncateDecimal(
            decimalDigits = cur.baseDecimalPartSize,
        ).normalizeDecimal()
        val minSize = cur.baseCurrencyMinSize.toDoubleOrNull() ?: 0.0

        _state.update {
            it.copy(
                amount = value.normalizeDecimal(),
                isFieldAmountError = quantity < minSize,
            )
        }

        val valueDouble = value.toDoubleOrNull() ?: return
        // At or above the maximum size the amount is clamped through updatePrice, which also
        // recomputes the total from the clamped amount.
        state.value.baseCurrencyMaxSize.toDoubleOrNull()?.let { maxSize ->
            if (valueDouble >= maxSize) {
                updatePrice(maxSize.formatDouble())
            }
        }
    }

    /**
     * Updates [BuySellContract.State.maxBuy] and [BuySellContract.State.maxSell]
     * based on the current price and account balances.
     */
    private fun recalcTotals() {
        val cur = _state.value
        // Skips while loading or before both currencies are known. maxBuy and maxSell then keep
        // their previous values.
        if (cur.isLoading || cur.quoteCurrency.isEmpty() || cur.baseCurrency.isEmpty()) return

        val quoteBalance = quotes.firstOrNull { it.symbol == cur.quoteCurrency }?.rate?.toDoubleOrNull() ?: 0.0
        val baseBalance = quotes.firstOrNull { it.symbol == cur.baseCurrency }?.rate?.toDoubleOrNull() ?: 0.0

        // Uses the last trade price. If it is missing or unparseable, the base currency's
        // fallbackRate is used, and zero when neither parses.
        val apiPrice = cur.lastPrice?.toDoubleOrNull()
            ?: quotes.firstOrNull { it.symbol == cur.baseCurrency }?.fallbackRate?.toDoubleOrNull()
            ?: 0.0

        val usdtPrice = cur.priceUSDT.toDoubleOrNull() ?: 0.0

        // Rounding down keeps the maximum within what the balance covers. Example: a balance of
        // 100 at price 3 with 4 base decimals gives 33.3333.
        fun calculateMaxBuy() = when (cur.selectTypeOfOrder) {
            TypeOfOrder.LIMIT -> {
                if (usdtPrice <= 0.0) BigDecimal.ZERO
                else (quoteBalance / usdtPrice).toBigDecimal().setScale(cur.baseDecimalPartSize, RoundingMode.DOWN)
            }

            TypeOfOrder.MARKET -> {
                if (apiPrice > 0.0) {
                    (quoteBalance / apiPrice).toBigDecimal().setScale(cur.baseDecimalPartSize, RoundingMode.DOWN)
                } else {
                    BigDecimal.ZERO
                }
            }

            TypeOfOrder.NONE -> BigDecimal.ZERO
        }

        fun calculateMaxSell() = when (cur.selectTypeOfOrder) {
            TypeOfOrder.LIMIT -> {
                if (usdtPrice <= 0.0) BigDecimal.ZERO
                else (baseBalance * usdtPrice).toBigDecimal().setScale(cur.quoteDecimalPartSize, RoundingMode.DOWN)
            }

            // No price guard is needed here, because a zero price makes the product zero.
            TypeOfOrder.MARKET -> {
                (baseBalance * apiPrice).toBigDecimal().setScale(cur.quoteDecimalPartSize, RoundingMode.DOWN)
            }

            TypeOfOrder.NONE -> BigDecimal.ZERO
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
     * Recalculates [BuySellContract.State.totalUSDT] from [BuySellContract.State.amount].
     * BUY: amount*price.  SELL: amount*price.
     * A non-positive amount sets the total to zero, or clears it when the amount is empty.
     */
    private fun recalcTotal() {
        val amount = _state.value.amount.toDoubleOrNull() ?: 0.0

        if (amount <= 0.0) {
            // An empty amount clears the total; a zero or unparseable one shows "0".
            val keepTotal = _state.value.amount.isEmpty()
            _state.update {
                it.copy(totalUSDT = if (keepTotal) "" else "0")
            }
            return
        }

        val cur = _state.value
        val price = when (cur.selectTypeOfOrder) {
            TypeOfOrder.LIMIT -> cur.priceUSDT.toDoubleOrNull() ?: 0.0
            TypeOfOrder.MARKET -> cur.lastPrice?.toDoubleOrNull() ?: 0.0
            TypeOfOrder.NONE -> 0.0
        }
        if (price <= 0.0) {
            // Without a usable price the amount is cleared too, since no total can be derived.
            _state.update { it.copy(totalUSDT = "0", amount = "", isFieldAmountError = false) }
            return
        }

        // Rounding up to quoteDecimalPartSize keeps the total from falling below price times
        // amount. Example: 0.333 × 3.01 = 1.00233 becomes 1.01 with 2 quote decimals. Going
        // through the double's string form makes BigDecimal start from its shortest decimal form,
        // not its binary expansion.
        val value = (price * amount).toString()
            .toBigDecimal()
            .setScale(cur.quoteDecimalPartSize, RoundingMode.UP)
            .toPlainString()
            .normalizeDecimal()

        _state.update { it.copy(totalUSDT = value, isFieldTotalError = value.isEmpty()) }
    }

    /**
     * Resets all field error flags.
     */
    fun clearError() {
        // Also clears isAmountBelowMinSize.
        _state.update {
            it.copy(
                isFieldPriceError = false,
                isFieldAmountError = false,
                isFieldTotalError = false,
                isAmountBelowMinSize = false,
            )
        }
    }

    // ── Init ──────────────────────────────────────────────────────

    init {
        pairFlowProvider.subscribe(Unit)
            .onEach { subscription ->
                if (subscription is PairSubscription.OnBrokerPairSubscriptionSuccess) {
                    // Only a successful subscription sets the pair; other events leave the last
                    // one in place.
                    pair = subscription.pair
                }
            }
            .launchIn(viewModelScope)

        externalAuthLauncher.launchEvents(
            viewModelScope,
            Unit,
            onOpenBrowser = { sendEffect(BuySellContract.Event.OpenBrowser(it)) },
            shouldTriggerAuth = { true },
        )

        flowProvider.fetch(
                Unit,
                viewModelScope,
            ).onEach { result ->
                quotesRepository.onSuccess(result) {
                    quotes = it
                    // Both calls read quotes, so they run after it is replaced.
                    refreshQuote()
                    recalcTotals()
                }
            }.collectFlow()
        balanceFlowProvider.fetch(
                Unit,
                viewModelScope,
            ).onEach { result ->
                quotesRepository.onSuccess(result) {
                    // Null or empty available and rate values become "0", so later parsing yields
                    // zero instead of null.
                    val userBalanceList = it.data.map { data ->
                        UserBalance(
                            currency = data.currency,
                            available = data.available.takeUnless { it.isNullOrEmpty() } ?: "0",
                            rate = data.rate.takeUnless { it.isNullOrEmpty() } ?: "0",
                        )
                    }

                    val quoteCurrency = _state.value.quoteCurrency
                    val usdtBalance = userBalanceList
                        .firstOrNull { it.currency == quoteCurrency }
                        ?.available?.toDoubleOrNull()

                    val selectedBalance = userBalanceList
                        .firstOrNull { it.currency == _state.value.baseCurrency }
                        ?.available?.toDoubleOrNull()

                    _state.update { current ->
                        current.copy(
                            availableBalance = selectedBalance?.formatDouble() ?: "0",
                            availableQuoteBalance = usdtBalance?.formatDouble() ?: "0",
                            userBalance = userBalanceList,
                        )
                    }

                    // refreshQuote then overwrites availableBalance from the quotes list, unless
                    // loading or the target currency is empty.
                    refreshQuote()
                    recalcTotals()
                }
            }.collectFlow()
    }

    /**
     * Updates the slider position from the amount relative to the maximum for the selected side.
     */
    private fun recalcPercent() {
        val cur = _state.value
        val amount = cur.amount.toDoubleOrNull() ?: 0.0
        val balance = when (cur.buySellSelect) {
            BuySell.BUY -> cur.maxBuy.toDoubleOrNull()?.takeIf { it > 0.0 }
            // On SELL, availableBalance holds the base-currency figure set by refreshQuote. The
            // ratio is only taken for a positive amount, so a zero balance gives Infinity, which
            // the clamp turns into 100.
            BuySell.SELL -> cur.availableBalance.toDoubleOrNull()?.takeIf { amount > 0.0 }
        }
        val percent = if (balance != null) {
            (amount / balance * 100).toFloat()
        } else {
            0f
        }
        _state.update { it.copy(sliderPosition = percent.coerceIn(0f, 100f)) }
    }

    fun updatePrice(amount: String) {
        // The raw input is stored first and then overwritten below with the clamped, truncated
        // value.
        _state.update {
            it.copy(amount = amount)
        }

        val valueDouble = amount.toDoubleOrNull()
        val normalizedValue = if (valueDouble != null) {
            val maxSizeDouble = _state.value.baseCurrencyMaxSize.toDoubleOrNull() ?: 0.0
            // Any parsed value at or above the maximum size is replaced by that maximum.
            if (valueDouble >= maxSizeDouble) {
                maxSizeDouble.formatDouble()
                    .normalizeDecimal()
            } else {
                amount
            }
        } else {
            amount
        }

        // A trailing '.' skips truncation so the user can keep typing the fractional part.
        val preparedValue = normalizedValue
            .takeIf { it.lastOrNull() != '.' }
            ?.orDefault(amount)
            ?.truncateDecimal(_state.value.baseDecimalPartSize)

        val finalAmount = preparedValue ?: normalizedValue

        val finalAmountDouble = finalAmount.toDoubleOrNull() ?: 0.0
        val minSize = _state.value.baseCurrencyMinSize.toDoubleOrNull() ?: 0.0
        val isBelowMinSize = finalAmountDouble < minSize
        // An empty field never shows the amount error. isAmountBelowMinSize is still set, because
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
                isAmountBelowMinSize = isBelowMinSize,
            )
        }

        recalcTotal()
        recalcPercent()
    }


    fun onAction(action: Action) {
        when (action) {
            is Action.SelectTypeOfOrder -> {
                _state.update {
                    // Inputs are cleared because LIMIT uses the typed price and MARKET uses
                    // lastPrice, so existing values would be stale.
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
                // The maxima depend on the order type, so they are recomputed after it changes.
                recalcTotals()
                refreshQuote()
            }

            is Action.ChangedPrice -> {
                val priceValue = action.price
                _state.update { it.copy(priceUSDT = priceValue, isFieldPriceError = false) }

                val priceTruncated = priceValue
                    .truncateDecimal(_state.value.quoteDecimalPartSize)
                // An empty price also clears amount and total, since both were derived from the
                // old price.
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

                // The total follows the amount at the new price. Under LIMIT the maxima and the
                // slider also depend on the typed price.
                recalcTotal()
                recalcTotals()
                recalcPercent()
            }

            is Action.Amount -> {
                updatePrice(action.amount)
            }

            is Action.ChangedTotal -> {
                val totalValue = action.total
                _state.update { it.copy(totalUSDT = totalValue) }

                val quantityDecimalPartSize = _state.value.quoteDecimalPartSize
                val totalValueDouble = totalValue.toDoubleOrNull() ?: 0.0

                val truncateTotal = totalValue
                    .takeIf { it.lastOrNull() != '.' }
                    ?.orDefault(totalValue)
                    ?.truncateDecimal(quantityDecimalPartSize)

                val currentTotal = _state.value.totalUSDT.toDoubleOrNull() ?: 0.0
                val finalTotal = truncateTotal ?: totalValue
                val amountDouble = _state.value.amount.toDoubleOrNull() ?: 0.0
                val maxSize = _state.value.baseCurrencyMaxSize.toDoubleOrNull() ?: 0.0

                if (!(amountDouble >= maxSize) || !(totalValueDouble > currentTotal)) {
                    _state.update { it.copy(totalUSDT = finalTotal) }
                    clearError()
                    recalcQuantity()
                    recalcPercent()
                }
            }

            is Action.SelectBuySell -> {
                val previousValue = _state.value.buySellSelect
                val newValue = action.buySell

                _state.update { it.copy(buySellSelect = newValue) }
                _state.update { it.copy(priceUSDT = "", totalUSDT = "", amount = "", sliderPosition = 0f) }

                // Clear error when changing options
                clearError()
                // availableBalance switches to the currency the new side spends.
                refreshQuote()
                // Recalculate maxBuy/maxSell
                recalcTotals()

                // Recalculate total if user typed amount, but selection did not change
                if (previousValue == newValue && _state.value.amount.isNotEmpty()) {
                    recalcTotal()
                    recalcPercent()
                }
            }

            is Action.SliderPercent -> {
                val previousPosition = _state.value.sliderPosition
                // Input focus is cleared only when the slider actually moved.
                if (previousPosition != action.percent) {
                    sendEffect(BuySellContract.Event.ClearInputFocus)
                }

                _state.update { it.copy(sliderPosition = action.percent) }

                // BUY scales the spendable quote balance into a total. SELL scales maxSell, the
                // base balance valued at the price. Example: 25% of 200 gives a total of 50.
                val maxAmountString = when (_state.value.buySellSelect) {
                    BuySell.BUY -> _state.value.availableBalance
                    BuySell.SELL -> _state.value.maxSell
                }
                val maxAmountDouble = maxAmountString.toDoubleOrNull() ?: 0.0

                val calculatedAmountDouble = (action.percent / 100) * maxAmountDouble
                val calculatedAmountString = calculatedAmountDouble.toString()
                // Double.toString switches to exponent form for very small or very large values,
                // so 0.00001 becomes "1.0E-5". BigDecimal.toPlainString turns it back into
                // "0.00001", so truncateDecimal only sees plain digits.
                val calculatedPlainString = calculatedAmountString.toBigDecimal().toPlainString()
                val calculatedNormal = calculatedPlainString
                val calculatedValue = calculatedNormal
                    .truncateDecimal(
                        _state.value.quoteDecimalPartSize,
                    )
                _state.update {
                    it.copy(
                        totalUSDT = calculatedValue.normalizeDecimal(),
                        isFieldAmountError = false,
                        isAmountBelowMinSize = false,
                    )
                }

                // The amount is derived from the new total, and then the total is derived again
                // from the truncated amount so the two agree. Example: a total of 50 at price 3
                // with 2 base decimals gives amount 16.66 and total 49.98.
                recalcQuantity()
                recalcTotal()
            }

            Action.BuyClick -> {
                val state = _state.value
                // Price is required only for LIMIT orders; for other types this flag stays false.
                val isPriceError = if (state.selectTypeOfOrder == TypeOfOrder.LIMIT) state.priceUSDT.isEmpty() else null

                _state.update {
                    it.copy(
                        isFieldPriceError = isPriceError == true,
                        isFieldAmountError = it.amount.isEmpty(),
                        isFieldTotalError = it.totalUSDT.isEmpty(),
                    )
                }

                // Any flagged field stops here, before an order request is made.
                if (listOf(
                        _state.value.isFieldPriceError,
                        _state.value.isFieldAmountError,
                        _state.value.isFieldTotalError,
                    ).any { it }
                ) {
                    return
                }

                when (_state.value.selectTypeOfOrder) {
                    TypeOfOrder.LIMIT -> {
                        val state = _state.value
                        val limitCurrency = state.buySellSelect.side
                        val limitPair = state.pair
                        val limitPrice = state.priceUSDT
                        val limitQuantity = state.amount
                        val response = limitRequester
                            .placeOrder(
                                CreateLimitOrderRequest(
                                    side = limitCurrency,
                                    pair = limitPair,
                                    price = limitPrice,
                                    quantity = limitQuantity,
                                ),
                                viewModelScope,
                            )
                        response.onEach { result ->
                            quotesRepository.onSuccess(result) {
                                // Inputs reset only on success; after a failure the entered values
                                // remain.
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
                            }
                        }.collectFlow()
                    }

                    TypeOfOrder.MARKET -> {
                        val state = _state.value
                        val marketCurrency = state.buySellSelect.side
                        val marketPair = state.pair
                        // A market BUY sends only the total to spend and a SELL only the quantity.
                        // The other field is null.
                        val marketTotalUSDT = state.totalUSDT.takeIf { state.buySellSelect == BuySell.BUY }
                        val marketAmount = state.amount.takeIf { state.buySellSelect == BuySell.SELL }
                        val response = marketRequester
                            .placeOrder(
                                CreateMarketOrderRequest(
                                    side = marketCurrency,
                                    pair = marketPair,
                                    totalUSDT = marketTotalUSDT,
                                    quantity = marketAmount,
                                ),
                                viewModelScope,
                            )
                        response.onEach { result ->
                            quotesRepository.onSuccess(result) {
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
                            }
                        }.collectFlow()
                    }

                    TypeOfOrder.NONE -> Unit
                }
            }
        }
    }

    private fun refreshQuote() {
        val s = _state.value
        // Skipped while loading, and availableBalance then keeps its previous value.
        if (s.isLoading) return
        // Shows the balance of the currency the selected side spends
        val targetCurrency = when (s.buySellSelect) {
            BuySell.SELL -> s.baseCurrency
            BuySell.BUY -> s.quoteCurrency
        }
        if (targetCurrency.isEmpty()) return
        // A currency missing from the quotes list yields an empty string.
        val quotePrice = quotes.firstOrNull { it.symbol == targetCurrency }?.rate ?: ""
        _state.update { it.copy(availableBalance = quotePrice.normalizeDecimal()) }
    }

}
