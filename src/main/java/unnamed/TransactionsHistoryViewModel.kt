package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps one pager per account type and exposes their states.
 *
 * Filter selections and the search query are kept here and applied to the request of the active tab.
 * Search input is debounced before all pagers are refreshed.
 */
internal class TransactionsHistoryViewModel(
    private val transactionsRepo: TransactionsRepository,
    private val transactionDetailsRepo: TransactionDetailsRepository,
    private val walletsRepo: WalletsRepository,
) : BaseEffectViewModel<TransactionsHistoryState, TransactionsIntent, TransactionsHistoryEffect>() {
    private companion object {
        const val SEARCH_DEBOUNCE_MS = 300L
    }

    /**
     * ScreenStarted can arrive more than once. Only the first one applies the initial tab and type
     * filter, so later ones don't overwrite what the user has chosen.
     */
    private var isInitialAppliedFilterSent: Boolean = false
    private val _uiState = MutableStateFlow(TransactionsHistoryState())
    override val uiState: StateFlow<TransactionsHistoryState> = _uiState.asStateFlow()
    private var transactionsFilterState: TransactionsFilterState = TransactionsFilterState()
    /**
     * With no replay, one buffered slot and DROP_OLDEST, tryEmit never fails. A newer query
     * replaces one the debounce has not yet taken.
     */
    private val searchQueryFlow: MutableSharedFlow<String> =
        MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /**
     * Holds one request per account type. Each load copies it and writes it back, so the next page
     * starts from the last request that was sent.
     */
    private val requestStateByType: LinkedHashMap<AccountType, WalletTransactionRequest> =
        LinkedHashMap(
            AccountType.entries.associateWith {
                WalletTransactionRequest()
            },
        )

    /**
     * The loader returns null when the type has no request or chip state, or is not the active
     * tab. Refreshing a pager in the background therefore fetches nothing.
     */
    private val pagerByType: Map<AccountType, Pager<TransactionListItem>> =
        AccountType.entries.associateWith { type ->
            createPagination(this, PagingConfig(initialPageCount = 1)) { cursor: String? ->
                val requestState = requestStateByType[type] ?: return@createPagination null
                val chipState = transactionsFilterState.chips[type] ?: return@createPagination null
                // Only the active tab gets a request built from the current filters
                if (type != _uiState.value.currentTab) {
                    return@createPagination null
                }
                val txnTypes =
                    selectedValues("transactionTypeKey", transactionsFilterState.filters[type] ?: emptyList())
                val filterWalletIds =
                    selectedValues("transactionWalletsKey", transactionsFilterState.filters[type] ?: emptyList())
                val request =
                    requestState.copy(
                        endCursor = cursor,
                        search = _uiState.value.searchQuery,
                        txnTypes = txnTypes,
                        filterWalletId = filterWalletIds?.firstOrNull(),
                        dateFrom = chipState.dateFrom,
                        dateTo = chipState.dateTo,
                    ).also {
                        requestStateByType[type] = it
                    }
                // The check above makes the current tab equal to type, so the wallet type matches
                // this pager.
                val params = GetTransactionsParams(currentWalletType(), request)
                // The pager's items so far give the previous header, so a page that continues the
                // same header does not repeat it.
                val loadedItems = pagerByType[type]?.state?.value?.items ?: return@createPagination null
                when (val result = transactionsRepo.getTransactions(params)) {
                    is PagingResult.Page -> {
                        var previousHeader =
                            (loadedItems.lastOrNull() as? TransactionListItem.Transaction)?.model?.toHeader()
                        // Insert a header wherever the header of consecutive transactions changes
                        val items =
                            buildList {
                                // On the first page, the header of the first result is added up
                                // front. The loop below then skips it because its title matches.
                                if (pagerByType[type]?.state?.value?.isFirstPage == true) {
                                    previousHeader = result.items.firstOrNull()?.toModel()?.toHeader()
                                    previousHeader?.let { add(it) }
                                }
                                for (transaction in result.items) {
                                    val model = transaction.toModel()
                                    val header = model.toHeader()
                                    // Only titles are compared. For titles A, A, B the list is
                                    // header A, txn, txn, header B, txn.
                                    if (header.title != previousHeader?.title) {
                                        add(header)
                                    }
                                    add(TransactionListItem.Transaction(model))
                                    previousHeader = header
                                }
                            }
                        PagingResult.Page(items, result.metadata)
                    }

                    is PagingResult.Error -> PagingResult.Error(result.value)
                }
            }
        }

    private val currentPager: Pager<TransactionListItem>?
        get() = pagerByType[_uiState.value.currentTab]

    val paginationStateFlowByType: Map<AccountType, StateFlow<PaginationState<TransactionListItem>>> =
        pagerByType.map { (type, pager) -> type to pager.state }.toMap()

    /**
     * Every search change refreshes all pagers, but only the active tab's pager builds a request.
     */
    init {
        searchQueryFlow
                .debounce(SEARCH_DEBOUNCE_MS)
                .onEach { pagerByType.values.forEach { it.refresh() } }.collectFlow()
        // Wallet options are loaded one type at a time. Until they arrive, the filter dialog's
        // wallet group is built from an empty list.
        coroutineScope.launch {
            val walletOptions = AccountType.entries.associateWith { loadWalletOptions(it) }
            transactionsFilterState = transactionsFilterState.copy(walletOptions = walletOptions)
        }
    }

    suspend fun loadWalletOptions(type: AccountType) =
        walletsRepo
            .getWallets(
                GetWalletsParams(
                    when (type) {
                        AccountType.PERSONAL -> WalletKind.PERSONAL
                        AccountType.BUSINESS -> WalletKind.BUSINESS
                        AccountType.P2P_TRADE -> WalletKind.P2P
                        AccountType.SPOT_TRADE -> WalletKind.TRADE
                    },
                    WalletsFilter(),
                ),
            ).mapNotNull { it.currency }
            .map { currency -> filterItemOf(currency, currency) }

    override fun reduce(intent: TransactionsIntent) {
        when (intent) {
            // Only the current tab is reset. Every group stays but all its options are unchecked,
            // and the period chip is cleared.
            TransactionsIntent.ResetAllFiltersClicked -> {
                val filterState = transactionsFilterState
                val tab = uiState.value.currentTab
                // Copied so that replacing groups by index does not touch the list held in the
                // filter state.
                val groups = ArrayList(filterState.filters[tab] ?: emptyList())
                groups.forEachIndexed { index, group ->
                    groups[index] =
                        TransactionFilter.Group(
                            group.option,
                            group.isMultiSelect,
                            group.options.map { it.copy(second = false) },
                        )
                }
                val updatedState = filterState.withFilters(tab, groups)
                val currentTab = uiState.value.currentTab
                transactionsFilterState =
                    updatedState.copy(
                        chips =
                            updatedState.chips.toMutableMap().apply {
                                put(currentTab, TransactionFilter.Period.Range(null, null, null))
                            },
                    )
                // The query is cleared here directly, not through updateSearchQuery. No debounced
                // refresh of all pagers follows; only the current pager reloads.
                _uiState.update { it.copy(searchQuery = "", isSearchEnabled = false, activeFiltersCount = 0) }
                currentPager?.refresh()
            }

            TransactionsIntent.SearchToggleClicked -> {
                _uiState.update { it.copy(isSearchEnabled = !it.isSearchEnabled) }
                // Hiding search with a query still set clears it, which starts the debounced
                // refresh.
                if (!uiState.value.isSearchEnabled && uiState.value.searchQuery.isNotEmpty()) {
                    updateSearchQuery("")
                }
            }

            TransactionsIntent.TransactionDetailsDismissed ->
                _uiState.update { it.copy(isTransactionDetailsShown = false, shownTransactionModel = null) }

            TransactionsIntent.RefreshPulled -> currentPager?.setPaused(false)
            is TransactionsIntent.ScreenStarted -> {
                if (!isInitialAppliedFilterSent) {
                    // Falls back to PERSONAL when no initial tab is given.
                    val tab = intent.initialTab ?: AccountType.PERSONAL
                    val typeFilter = intent.typeFilter
                    if (typeFilter != null) {
                        val filterState = transactionsFilterState
                        val group = typeFilter.toFilterGroup(false)
                        val options = ArrayList(group.options)
                        // Each selected entry is matched by its first value against option ids.
                        // Entries that match nothing are ignored.
                        intent.selectedTypes?.forEach { selected ->
                            val id = selected.value.firstOrNull()
                            val index = options.indexOfFirst { it.first.id == id }
                            if (index != -1) {
                                options[index] = options[index].copy(second = true)
                            }
                        }
                        // Replaces every group of this tab with just the type group.
                        transactionsFilterState =
                            filterState.withFilters(
                                tab,
                                listOf(TransactionFilter.Group(group.option, group.isMultiSelect, options)),
                            )
                    }
                    // Forced so the first load uses the applied filter even if the pager already
                    // has items.
                    setCurrentTab(tab, force = true)
                    isInitialAppliedFilterSent = true
                }
            }

            is TransactionsIntent.TransactionSearchUpdated -> updateSearchQuery(intent.query)
            is TransactionsIntent.TransactionClicked -> {
                val model = intent.model
                // Only transactions of the personal wallet load details. Any other click shows the
                // clicked model as is.
                if (model is WalletTransactionAction) {
                    val walletType = currentWalletType()
                    if (walletType == WalletType.PERSONAL) {
                        val transactionId = model.id ?: return
                        val params = TransactionDetailsParams(WalletType.PERSONAL, transactionId)
                        // The loading flag is cleared on every emission of the details flow.
                        _uiState.update { it.copy(isLoading = true) }
                        val detailsFlow =
                            transactionDetailsRepo
                                .observeTransaction(params, coroutineScope)
                                .onEach { _uiState.update { state -> state.copy(isLoading = false) } }
                        detailsFlow.onEach { result ->
                                result.data?.let { showError(it.toModel()) }
                            }.collectFlow()
                        // Returns so the clicked model is not shown before its loaded details.
                        return
                    }
                }
                showError(model)
            }

            is TransactionsIntent.FilterTypeSelected -> setCurrentTab(intent.type, force = false)
            TransactionsIntent.PaginationRetryClicked -> currentPager?.retry()
            TransactionsIntent.EndOfPaginationReached -> currentPager?.reset()
            TransactionsIntent.LoadingHidden -> _uiState.update { it.copy(isLoading = false) }
            is TransactionsIntent.FilterDialogFabClicked -> {
                val tab = uiState.value.currentTab
                val filterState = transactionsFilterState
                val typeGroup = intent.typeFilter.toFilterGroup(false)
                val groups = filterState.filters[tab]
                // The type and wallet groups are added only when missing, so selections made
                // earlier in this tab are kept.
                val hasTypeGroup = groups?.firstOrNull { it.option.id == "transactionTypeKey" } != null
                val hasWalletGroup = groups?.firstOrNull { it.option.id == "transactionWalletsKey" } != null
                var updatedState =
                    if (!hasTypeGroup) {
                        filterState.withFilter(tab, typeGroup)
                    } else {
                        filterState
                    }
                if (!hasWalletGroup) {
                    val walletOptions = filterState.walletOptions[tab] ?: emptyList()
                    val walletHeader = intent.walletFilter.header
                    val headerOption = TransactionFilter.Option(walletHeader.id, walletHeader.values, walletHeader.title)
                    // The wallet group is multi-select, with every wallet option unchecked.
                    updatedState =
                        updatedState.withFilter(
                            tab,
                            TransactionFilter.Group(
                                headerOption,
                                true,
                                walletOptions.map { TransactionFilter.Option(it.id, it.values, it.title) to false },
                            ),
                        )
                }
                transactionsFilterState = updatedState
                val currentGroups = updatedState.filters[tab] ?: emptyList()
                val chipState = transactionsFilterState.chips[tab]
                // The dialog opens only when the tab has chip state.
                if (chipState != null) {
                    val config =
                        DialogConfig.TransactionsFilter(
                            TransactionFilter.Groups(currentGroups),
                            TransactionFilter.Period(chipState),
                            { appliedState: TransactionsFilterState ->
                                transactionsFilterState = appliedState
                                // Applying replaces the whole filter state and forces a reload of
                                // this tab.
                                setCurrentTab(tab, force = true)
                            },
                        )
                    sendEffect(TransactionsHistoryEffect.ShowDialog(config))
                }
            }
        }
    }

    private fun showError(model: WalletTransactionModel) {
        _uiState.update {
            it.copy(
                isTransactionDetailsShown = true,
                shownTransactionModel = model,
            )
        }
    }

    private fun currentWalletType(): WalletType =
        when (_uiState.value.currentTab) {
            AccountType.PERSONAL -> WalletType.PERSONAL
            AccountType.BUSINESS -> WalletType.BUSINESS
            AccountType.P2P_TRADE -> WalletType.P2P_TRADE
            AccountType.SPOT_TRADE -> WalletType.SPOT_TRADE
        }

    /**
     * The pager reloads only when forced or when the new tab has no items. Switching back to a
     * loaded tab keeps its pages.
     */
    private fun setCurrentTab(
        newTab: AccountType,
        force: Boolean,
    ) {
        val activeFilters = transactionsFilterState.countActiveFilters(newTab)
        _uiState.update { it.copy(currentTab = newTab, activeFiltersCount = activeFilters) }
        val isEmpty =
            currentPager
                ?.state
                ?.value
                ?.items
                ?.isEmpty() == true
        if (isEmpty || force) {
            currentPager?.refresh()
        }
    }

    private fun updateSearchQuery(value: String) {
        _uiState.update {
            it.copy(searchQuery = value)
        }
        // The state changes at once, while the pager refresh waits for the debounce.
        searchQueryFlow.tryEmit(value)
    }
}
