/*
 * Drives a currency conversion screen whose ConvertScreenState sits in a MutableStateFlow and is
 * exposed read-only. At construction it loads the wallet currencies, fills the conversion
 * directions from ratesSource and preselects USDT as the source. A collector rewrites the rate
 * text after each state emission. handleIntent turns SessionEvent values into state updates or a
 * wallet sheet effect, and that sheet's callback leads back into selectFromCurrency or
 * selectToCurrency. Every update goes through MutableStateFlow.update, so each change replaces the
 * whole state copy.
 */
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
     * Set once by loadCurrencies and empty before that, so the LIMIT-tab fallback and the decimal
     * lookups find nothing until loading ends.
     */
    private var currencies = emptyList<WalletDto2>()

    init {
        scope.launch {
            loadCurrencies()
        }

        // Recomputes the rate summary of the selected pair on every state change.
        uiStateFlow.onEach {
                uiState.update { state ->
                    val from = state.fromConvertValue.walletInfo?.currency
                    val to = state.toConvertValue.walletInfo?.currency
                    val pair = findPair(from, to)
                    val pairRate = pair?.rate
                    if (pairRate != null) {
                        // Only the USDC to USDT direction is inverted, compared
                        // case-insensitively; USDT to USDC uses the plain format.
                        val isCrossUsd = from?.lowercase() == "USDC".lowercase() &&
                                to?.lowercase() == "USDT".lowercase()

                        val baseCode = pairRate.base
                        val qteCode = pairRate.quote
                        val rate = pairRate.value

                        // USDC -> USDT is shown inverted, per unit of the quote currency.
                        val formattedExtra = if (isCrossUsd) {
                            val rateValue = rate.toDoubleOrNull()
                            if (rateValue != null && !rateValue.isNaN()) {
                                // Example: rate "0.5" gives 1/0.5 = 2.0, then "2.00000000", then
                                // "2." after the zeros are trimmed, then "2". String.format uses
                                // the default locale, so the separator may be a comma, and both
                                // separators are trimmed.
                                val usdPerUnitStr = String.format("%.8f", 1.0 / rateValue)
                                    .trimEnd('0').trimEnd('.', ',')

                                "1 $qteCode = $usdPerUnitStr $baseCode"
                            } else {
                                "1 $qteCode = $rate $baseCode"
                            }
                        } else {
                            "1 $baseCode = $rate $qteCode"
                        }

                        state.copy(rate = formattedExtra)
                    } else {
                        // With no matching pair, or a pair without a rate, the rate text is
                        // cleared.
                        state.copy(rate = null)
                    }
                }
            }.collectFlow()
    }

    /**
     * If no USDT wallet exists, directions stay empty and nothing is preselected. Otherwise
     * fetchList runs inside update, whose lambda can run again if the state changes at the same
     * time.
     */
    private suspend fun loadCurrencies() {
        uiState.update { it.copy(isLoading = true) }
        currencies = currencyRepository.fetchAllAccountTypes(AccountTypeRequest(AccountType.PERSONAL, WalletsRequest()))

        val usdtCurrency = currencies.find {
            it.currency?.lowercase() == "USDT".lowercase()
        }

        if (usdtCurrency == null) {
            uiState.update { it.copy(isLoading = false) }
            showMessage(UiText.somethingWentWrong)
            return
        }

        uiState.update { state ->
            state.copy(
                isLoading = false,
                directions = ratesSource.fetchList()
            )
        }

        // Runs after directions are stored, so findPair inside selectFromCurrency can match a
        // pair.
        selectFromCurrency(DialogAction.WalletSelection.WalletDialogModel(
            currencyDecimal = usdtCurrency.currencyDecimal,
            currency = usdtCurrency.currency,
            currencyIconUrl = usdtCurrency.currencyIcon,
            uuid = usdtCurrency.uuid,
            currencyName = usdtCurrency.currencyName,
            balance = usdtCurrency.balance,
        ))
    }

    /**
     * Case-insensitive. A null code gives false because the list holds no null, for example "usdc"
     * gives true and null gives false.
     */
    fun isUsdStablecoin(currencyCode: String?): Boolean {
        val stables = listOf("USDT".lowercase(), "USDC".lowercase())
        return stables.contains(currencyCode?.lowercase())
    }

    /**
     * Reads uiState.value rather than an update lambda's argument. Codes compare
     * case-insensitively, and a null code matches only a pair whose code is also null.
     */
    fun findPair(from: String?, to: String?): ConvertPair? {
        return uiState.value.directions.find { pair ->
            pair.fromCode?.lowercase() == from?.lowercase() && pair.toCode?.lowercase() == to?.lowercase()
        }
    }

    fun handleIntent(event: SessionEvent) {
        // A snapshot taken once. The branches that call update work on the state passed to their
        // lambda.
        val state = uiState.value
        when (event) {
            is SessionEvent.WalletChangeRequested -> {
                val activeType = state.currentTab
                val direction = event.confirmInput

                val selectedWallet = state.fromConvertValue
                val selectedFilterString = selectedWallet.walletInfo?.currency

                // Offers only the target codes reachable from the current source, matched exactly
                // by case. On the LIMIT tab, pairs with isLimitAvailable false are dropped and
                // pairs where it is null stay. When picking the source, or when no source is set,
                // null is passed.
                val validWalletList = if (selectedFilterString != null && direction != DateField.FROM) {
                    val targetPairs = state.directions.filter { it.fromCode == selectedFilterString }

                    targetPairs
                        .filter { (activeType == ConvertTab.LIMIT && it.isLimitAvailable == false).not() }
                        .mapNotNull { it.toCode }
                } else {
                    null
                }

                val selectingFilterDate: String? = when (direction) {
                    DateField.FROM -> null
                    DateField.TO -> state.fromConvertValue.walletInfo?.currency
                    // LIMIT opens no sheet and ends handleIntent.
                    DateField.LIMIT -> return
                }

                val walletFilters = DialogAction.WalletSelection.WalletFiltersDialogModel(
                    AccountType.PERSONAL.value,
                    true,
                    selectingFilterDate
                )

                // The callback keeps the direction from this event, so a pick goes to the side
                // that opened the sheet.
                sendEffect(ConvertHostEffect.ShowSheet(DialogAction.WalletSelection(
                    customCurrencyCodeFilters = validWalletList,
                    walletFilters = walletFilters,
                    onSelectClicked = { currency ->
                        if (direction == DateField.FROM) selectFromCurrency(currency) else selectToCurrency(currency)
                    }
                )))
            }

            is SessionEvent.TabChanged -> uiState.update { currentState ->
                when (val type = event.tab) {
                    // Checks only the pair that exactly matches the current source and target
                    // codes.
                    ConvertTab.LIMIT -> {
                        val availablePairs = currentState.directions.filter { pair ->
                            pair.fromCode == currentState.fromConvertValue.walletInfo?.currency &&
                                    pair.toCode == currentState.toConvertValue.walletInfo?.currency
                        }

                        // all is true for an empty list, so with no matching pair the tab switches
                        // with no reset.
                        if (availablePairs.all { pair -> pair.isLimitAvailable == true }) {
                            currentState.copy(currentTab = type)
                        } else {
                            // If the pair does not allow limits, the source resets to the USDT
                            // wallet with empty text and no precision or limits. Without a USDT
                            // wallet, a message is shown and the state stays as it was.
                            val fallbackUsdtWallet = currencies.firstOrNull {
                                it.currency?.lowercase() == "USDT".lowercase()
                            } ?: run {
                                showMessage(UiText.somethingWentWrong)
                                return@update currentState
                            }

                            val defaultBuyState = currentState.fromConvertValue.copy(
                                text = "",
                                walletInfo = ConvertValue.WalletInfo(
                                    currencyIconUrl = fallbackUsdtWallet.currencyIcon,
                                    currency = fallbackUsdtWallet.currency,
                                    balance = fallbackUsdtWallet.balance,
                                    decimalLimit = null,
                                    min = null,
                                    max = null,
                                    rate = fallbackUsdtWallet.rate,
                                ),
                                type = DateField.FROM,
                                isBase = true,
                            )

                            // The target is cleared to an empty TO value.
                            val genericSellState = ConvertValue(DateField.TO)

                            currentState.copy(
                                fromConvertValue = defaultBuyState,
                                toConvertValue = genericSellState,
                                currentTab = type,
                            )
                        }
                    }

                    else -> currentState.copy(currentTab = type)
                }
            }

            is SessionEvent.Dismissed, is SessionEvent.Loading -> Unit
            SessionEvent.SwapClicked -> {
                // Swapping needs both sides chosen; otherwise the event is ignored.
                if (state.fromConvertValue.walletInfo == null || state.toConvertValue.walletInfo == null) return

                // The pair is looked up in reverse, old target to old source. isBase goes to
                // whichever new side holds the stablecoin. Example: USDT to BTC becomes BTC
                // (isBase false) to USDT (isBase true).
                uiState.update { currentState ->
                    val toRequiresLoading = isUsdStablecoin(currentState.toConvertValue.walletInfo?.currency)
                    val lookupFrom = currentState.toConvertValue.walletInfo?.currency
                    val lookupTo = currentState.fromConvertValue.walletInfo?.currency
                    val matchingPair = findPair(lookupFrom, lookupTo)

                    // withPairInfo takes precision, min and max in that order, while toWalletInfo
                    // below takes min, max and precision.
                    val updatedFrom = ConvertValue(
                        "",
                        currentState.toConvertValue.walletInfo?.withPairInfo(
                            matchingPair?.fromPrecision,
                            matchingPair?.fromMinAmount,
                            matchingPair?.fromMaxAmount
                        ),
                        null,
                        DateField.FROM,
                        toRequiresLoading
                    )

                    // Without a reverse pair, the new target is cleared but the new source still
                    // takes the old target wallet, with null limits.
                    val updatedTo = if (matchingPair != null) {
                        ConvertValue(
                            "",
                            currentState.fromConvertValue.walletInfo?.let { wallet ->
                                wallet.withPairInfo(
                                    currencies.firstOrNull { it.currency == wallet.currency }?.currencyDecimal,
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
            is SessionEvent.FromValueSync -> uiState.update { it.copy(fromConvertValue = event.convertValue) }
        }
    }

    /**
     * A null wallet throws at the !!. The pair is looked up from the new source to the current
     * target, and its from limits and precision go to the source.
     */
    fun selectFromCurrency(wallet: DialogAction.WalletSelection.WalletDialogModel?) {
        uiState.update { state ->
            val toRequiresLoading = isUsdStablecoin(wallet!!.currency)
            val matchingPair = findPair(wallet.currency, state.toConvertValue.walletInfo?.currency)
            val from = wallet.toWalletInfo(matchingPair?.fromMinAmount, matchingPair?.fromMaxAmount, matchingPair?.fromPrecision)

            val updatedFrom = state.fromConvertValue.copy(walletInfo = from, isBase = toRequiresLoading)

            val toValue = state.toConvertValue
            val communicationWalletInfo = matchingPair?.let { pair ->
                toValue.copy(
                    walletInfo = toValue.walletInfo?.let { currency ->
                        currency.withPairInfo(
                            currencies.firstOrNull { it.currency == currency.currency }?.currencyDecimal,
                            pair.toMinAmount,
                            pair.toMaxAmount
                        )
                    },
                    isBase = !toRequiresLoading
                )
            }

            // Compares against the old target. Picking the target's own currency, or one with no
            // pair, clears the target. Example: picking BTC with target USDT and a BTC to USDT
            // pair keeps USDT with new limits.
            val sameCurrency = updatedFrom.walletInfo?.currency == toValue.walletInfo?.currency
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

    /**
     * A null wallet throws at the !!. The target takes its precision from the wallet's own
     * currencyDecimal and only its min and max from the pair.
     */
    fun selectToCurrency(wallet: DialogAction.WalletSelection.WalletDialogModel?) {
        uiState.update { state ->
            val toRequiresLoading = isUsdStablecoin(wallet!!.currency)
            val matchingPair = findPair(state.fromConvertValue.walletInfo?.currency, wallet.currency)
            val to = wallet.toWalletInfo(matchingPair?.toMinAmount, matchingPair?.toMaxAmount, wallet.currencyDecimal)
            val updatedTo = state.toConvertValue.copy(walletInfo = to, isBase = toRequiresLoading)

            val fromValue = state.fromConvertValue
            // The source keeps its wallet and gets the pair's from limits, which are null when no
            // pair exists. Unlike selectFromCurrency, a missing pair does not clear the other
            // side.
            val from = fromValue.copy(
                walletInfo = fromValue.walletInfo?.withPairInfo(
                    matchingPair?.fromPrecision,
                    matchingPair?.fromMinAmount,
                    matchingPair?.fromMaxAmount
                ),
                isBase = !toRequiresLoading
            )

            // Picking the source's own currency as the target clears the source to an empty FROM
            // value.
            val updatedFrom = if (updatedTo.walletInfo?.currency == fromValue.walletInfo?.currency) {
                ConvertValue(DateField.FROM)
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
