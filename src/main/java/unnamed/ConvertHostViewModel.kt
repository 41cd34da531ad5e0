package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ConvertHostViewModel(
    private val ratesSource: ListResultFetcher,
    private val currencyRepository: AccountTypeResolver,
) : BaseEffectViewModel<ConvertScreenState, SessionEvent, ConvertHostEffect>() {
    private val uiState = MutableStateFlow(value = ConvertScreenState())
    val uiStateFlow: StateFlow<ConvertScreenState> = uiState.asStateFlow()
    /**
     * Empty until loadCurrencies finishes, so precision lookups by code yield null before then.
     */
    private var currencies = emptyList<Wallet>()

    init {
        scope.launch {
            loadCurrencies()
        }

        // Recomputes the rate summary of the selected pair on every state change.
        uiStateFlow.onEach {
                // Updating the flow being collected re-emits it; StateFlow drops equal values, so
                // this settles once the rate string stops changing.
                uiState.update { state ->
                    val from = state.fromConvertValue.currency?.code
                    val to = state.toConvertValue.currency?.code
                    val pair = findPair(from, to)
                    val pairRate = pair?.rate
                    if (pairRate != null) {
                        // Codes compare case-insensitively; only the USDC to USDT direction is
                        // inverted.
                        val isCrossUsd = from?.lowercase() == "USDC".lowercase() &&
                                to?.lowercase() == "USDT".lowercase()

                        val baseCode = pairRate.base
                        val qteCode = pairRate.quote
                        val rate = pairRate.value

                        // USDC -> USDT is shown inverted, per unit of the quote currency.
                        val formattedExtra = if (isCrossUsd) {
                            val rateValue = rate.toDoubleOrNull()
                            // Otherwise the raw rate string is shown as the pair gives it.
                            if (rateValue != null && !n41.a(rateValue)) {
                                // For example, rate "2" gives "0.50000000", trimmed to "0.5"; rate
                                // "1" gives "1.00000000", trimmed to "1".
                                val usdPerUnitStr = String.format("%.8f", 1.0 / rateValue)
                                    .trimEnd('0').trimEnd('.')

                                "1 $qteCode = $usdPerUnitStr $baseCode"
                            } else {
                                "1 $qteCode = $rate $baseCode"
                            }
                        } else {
                            "1 $baseCode = $rate $qteCode"
                        }

                        state.copy(rate = formattedExtra)
                    } else {
                        state.copy(rate = null)
                    }
                }
            }.collectFlow()
    }

    private suspend fun loadCurrencies() {
        // Without a USDT wallet this returns after the error, so no pairs are fetched and no
        // default is selected.
        uiState.update { it.copy(isLoading = true) }
        currencies = currencyRepository.resolve(WalletsRequest(AccountType.PERSONAL, WalletsFilter()))

        val usdtCurrency = currencies.find {
            it.code?.lowercase() == "USDT".lowercase()
        }

        if (usdtCurrency == null) {
            showError(UiText.somethingWentWrong)
            return
        }

        // Pairs must be in state before selectFromCurrency, which looks them up through findPair.
        uiState.update { state ->
            state.copy(
                isLoading = false,
                pairs = ratesSource.fetchList()
            )
        }

        selectFromCurrency(SelectedCurrency(
            usdtCurrency.precision,
            usdtCurrency.code,
            usdtCurrency.subtype,
            usdtCurrency.id,
            usdtCurrency.name
        ))
    }

    /**
     * Case-insensitive; a null code is never a stablecoin.
     */
    fun isUsdStablecoin(currencyCode: String?): Boolean {
        val stables = listOf("USDT".lowercase(), "USDC".lowercase())
        return stables.contains(currencyCode?.lowercase())
    }

    /**
     * Case-insensitive; null codes match pairs whose codes are also null. Returns the first match.
     */
    fun findPair(from: String?, to: String?): ConvertPair? {
        return uiState.value.pairs.find { pair ->
            pair.fromCode?.lowercase() == from?.lowercase() && pair.toCode?.lowercase() == to?.lowercase()
        }
    }

    fun handleIntent(event: SessionEvent) {
        val state = uiState.value
        when (event) {
            is SessionEvent.PickCurrency -> {
                val activeType = state.orderType
                val direction = event.direction

                val selectedWallet = state.fromConvertValue
                val selectedFilterString = selectedWallet.currency?.code

                // The picker is restricted only when choosing a non-FROM side after a from
                // currency is set. Matching here is exact and case-sensitive. Under LIMIT, pairs
                // with isLimitAvailable false are hidden, but null counts as available.
                val validWalletList = if (selectedFilterString != null && direction != DateField.FROM) {
                    val targetPairs = state.pairs.filter { it.fromCode == selectedFilterString }

                    targetPairs
                        .filter { (activeType == OrderType4.LIMIT && it.isLimitAvailable == false).not() }
                        .mapNotNull { it.toCode }
                } else {
                    null
                }

                val selectingFilterDate: String? = when (direction) {
                    DateField.FROM -> null
                    DateField.TO -> state.fromConvertValue.currency?.code
                    // LIMIT opens no sheet.
                    DateField.LIMIT -> return
                }

                val walletFilters = Sheet.WalletPicker.WalletFiltersDialogModel(
                    AccountType.PERSONAL.value,
                    true,
                    selectingFilterDate
                )

                sendEffect(ShowSheet(Sheet.WalletPicker(
                    types = validWalletList,
                    filters = walletFilters,
                    callback = { currency ->
                        if (direction == DateField.FROM) selectFromCurrency(currency) else selectToCurrency(currency)
                    }
                )))
            }

            is SessionEvent.OrderTypeSelected -> uiState.update { currentState ->
                when (val type = event.type) {
                    OrderType4.LIMIT -> {
                        val availablePairs = currentState.pairs.filter { pair ->
                            pair.fromCode == currentState.fromConvertValue.currency?.code &&
                                    pair.toCode == currentState.toConvertValue.currency?.code
                        }

                        // An empty list passes all(), so LIMIT is accepted when no pair matches
                        // the current selection. Here a null isLimitAvailable counts as
                        // unavailable.
                        if (availablePairs.all { pair -> pair.isLimitAvailable == true }) {
                            currentState.copy(orderType = type)
                        } else {
                            // Otherwise the from side resets to USDT with a cleared amount, and
                            // the to side is emptied.
                            val fallbackUsdtWallet = currencies.firstOrNull {
                                it.code?.lowercase() == "USDT".lowercase()
                            } ?: run {
                                showError(UiText.somethingWentWrong)
                                // Without a USDT wallet the state, including the order type, is
                                // left unchanged.
                                return@update currentState
                            }

                            val defaultBuyState = currentState.fromConvertValue.copy(
                                amount = "",
                                currency = ConvertValue.WalletInfo(
                                    fallbackUsdtWallet.subtype,
                                    fallbackUsdtWallet.code,
                                    fallbackUsdtWallet.id,
                                    null,
                                    null,
                                    null,
                                    fallbackUsdtWallet.name,
                                ),
                                direction = DateField.FROM,
                                isLoading = true,
                            )

                            val genericSellState = ConvertValue(DateField.TO)

                            currentState.copy(
                                fromConvertValue = defaultBuyState,
                                toConvertValue = genericSellState,
                                orderType = type,
                            )
                        }
                    }

                    else -> currentState.copy(orderType = type)
                }
            }

            is SessionEvent.FromCurrencySelected -> selectFromCurrency(null)
            is SessionEvent.ToCurrencySelected -> selectToCurrency(null)
            SessionEvent.Swap -> {
                // Swapping needs both sides set.
                if (state.fromConvertValue.currency == null || state.toConvertValue.currency == null) return

                uiState.update { currentState ->
                    val toRequiresLoading = isUsdStablecoin(currentState.toConvertValue.currency?.code)
                    val lookupFrom = currentState.toConvertValue.currency?.code
                    val lookupTo = currentState.fromConvertValue.currency?.code
                    // The pair is looked up in the reversed direction.
                    val matchingPair = findPair(lookupFrom, lookupTo)

                    val updatedFrom = ConvertValue(
                        "",
                        currentState.toConvertValue.currency?.withPairInfo(
                            matchingPair?.fromPrecision,
                            matchingPair?.fromMinAmount,
                            matchingPair?.fromMaxAmount
                        ),
                        null,
                        DateField.FROM,
                        toRequiresLoading
                    )

                    // Without a reversed pair the new to side is emptied, and the new from side
                    // keeps its currency with null limits.
                    val updatedTo = if (matchingPair != null) {
                        ConvertValue(
                            "",
                            currentState.fromConvertValue.currency?.let { wallet ->
                                wallet.withPairInfo(
                                    currencies.firstOrNull { it.code == wallet.code }?.precision,
                                    matchingPair.toMinAmount,
                                    matchingPair.toMaxAmount
                                )
                            },
                            null,
                            DateField.TO,
                            !toRequiresLoading
                        )
                    } else {
                        ConvertValue(DateField.TO)
                    }

                    currentState.copy(
                        fromConvertValue = updatedFrom,
                        toConvertValue = updatedTo
                    )
                }
            }
            is SessionEvent.FromValueChanged -> uiState.update { it.copy(fromConvertValue = event.value) }
        }
    }

    fun selectFromCurrency(ih: SelectedCurrency?) {
        uiState.update { state ->
            val toRequiresLoading = isUsdStablecoin(ih!!.code)
            // Limits and precision come from the pair with the current to currency, or stay null
            // when none exists.
            val matchingPair = findPair(ih.code, state.toConvertValue.currency?.code)
            val from = ih.toWalletInfo(matchingPair?.fromMinAmount, matchingPair?.fromMaxAmount, matchingPair?.fromPrecision)

            val updatedFrom = state.fromConvertValue.copy(currency = from, isLoading = toRequiresLoading)

            val toValue = state.toConvertValue
            val communicationWalletInfo = matchingPair?.let { pair ->
                toValue.copy(
                    currency = toValue.currency?.let { currency ->
                        currency.withPairInfo(
                            currencies.firstOrNull { it.code == currency.code }?.precision,
                            pair.toMinAmount,
                            pair.toMaxAmount
                        )
                    },
                    isLoading = !toRequiresLoading
                )
            }

            // When there is no pair, or both sides would hold the same currency, the to side is
            // reset to an empty TO value.
            val sameCurrency = updatedFrom.currency?.code == toValue.currency?.code
            val updatedTo = if (communicationWalletInfo != null && !sameCurrency) {
                communicationWalletInfo
            } else {
                ConvertValue(DateField.TO)
            }

            state.copy(
                fromConvertValue = updatedFrom,
                toConvertValue = updatedTo
            )
        }
    }

    fun selectToCurrency(ih: SelectedCurrency?) {
        uiState.update { state ->
            val toRequiresLoading = isUsdStablecoin(ih!!.code)
            val matchingPair = findPair(state.fromConvertValue.currency?.code, ih.code)
            // Precision here comes from the picked currency, while the from side takes the pair's
            // precision.
            val to = ih.toWalletInfo(matchingPair?.toMinAmount, matchingPair?.toMaxAmount, ih.precision)
            val updatedTo = state.toConvertValue.copy(currency = to, isLoading = toRequiresLoading)

            val fromValue = state.fromConvertValue
            val from = fromValue.copy(
                currency = fromValue.currency?.withPairInfo(
                    matchingPair?.fromPrecision,
                    matchingPair?.fromMinAmount,
                    matchingPair?.fromMaxAmount
                ),
                isLoading = !toRequiresLoading
            )

            val updatedFrom = if (updatedTo.currency?.code == fromValue.currency?.code) {
                ConvertValue(DateField.TO)
            } else {
                from
            }

            state.copy(
                fromConvertValue = updatedFrom,
                toConvertValue = updatedTo
            )
        }
    }

}
