/*
 * Drives a paged, per-tab transaction history with chip and date filters, debounced search and a
 * details sheet. Screen calls become intents in handleEvents, which replace
 * transactionsFilterState or update _uiState and then refresh, retry, reset or unpause the pager
 * of the active tab. Each pager's loader reads both of these states on every load, builds and
 * stores a WalletTransactionsRequest, calls transactionsRepo and interleaves date headers with the
 * returned transactions. Wallet chip options load once, asynchronously, at construction. The
 * filter dialog goes out through sendEffect and reaches the screen via events.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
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
    private val transactionsRepo: WalletTypeDispatcher,
    private val transactionDetailsRepo: WalletTypeDispatcher,
    private val walletsRepo: AssetsUseCase,
) : BaseEffectViewModel<TransactionFilterState, TransactionsIntent, ShowFiltersDialog>() {
    private companion object {
        /**
         * Debounce reaches the refresh only after the query has been unchanged for 300 ms, so fast
         * typing of several characters causes one refresh with the last value.
         */
        const val SEARCH_DEBOUNCE_MS = 300L
    }

    /**
     * Makes ScreenStarted take effect once per view model instance; any later ScreenStarted intent
     * is ignored, so the initial tab and chips never overwrite the user's later choices.
     */
    private var isInitialAppliedFilterSent: Boolean = false
    private val _uiState = MutableStateFlow(TransactionFilterState())
    val uiState: StateFlow<TransactionFilterState> = _uiState.asStateFlow()
    /**
     * Per-tab chip groups, date ranges and wallet chip options; handlers replace it as a whole and
     * every page load reads it afresh.
     */
    private var transactionsFilterState: TransactionsFilterState = TransactionsFilterState()
    /**
     * No replay and a one-slot buffer that drops the oldest value, so tryEmit in updateSearchQuery
     * never fails or suspends and only the newest query waits for the debounce.
     */
    private val searchQueryFlow: MutableSharedFlow<String> =
        MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /**
     * Seeded with a default request for every AccountType, so the loader's lookup always finds an
     * entry; each load writes its request back, carrying uuid and currency into the next one.
     */
    private val requestStateByType: LinkedHashMap<AccountType, WalletTransactionsRequest> =
        LinkedHashMap(
            AccountType.entries.associateWith {
                WalletTransactionsRequest()
            },
        )

    /**
     * One pager per AccountType sharing the same loader; the loader yields null instead of a
     * result when the tab has no date filter or is not the active tab.
     */
    private val pagerByType: Map<AccountType, Pager<HistoryListItem>> =
        AccountType.entries.associateWith { type ->
            createPagination(this, PagingConfig(initialPageCount = 1)) { cursor: String? ->
                val requestState = requestStateByType[type] ?: return@createPagination null
                // A tab without a dateFilter entry never builds a request, which is why the reset
                // handler stores an empty range instead of removing it.
                val chipState = transactionsFilterState.dateFilter[type] ?: return@createPagination null
                // Only the active tab gets a request built from the current filters
                if (type != _uiState.value.currentFilterType) {
                    return@createPagination null
                }
                val txnTypes =
                    ItemsByKeyFinder.findItems("transactionTypeKey", transactionsFilterState.chipFilters[type] ?: emptyList())
                // Only the first selected wallet id reaches the request as userWallet; any further
                // selected wallets are dropped.
                val filterWalletIds =
                    ItemsByKeyFinder.findItems("transactionWalletsKey", transactionsFilterState.chipFilters[type] ?: emptyList())
                // The search text comes from _uiState at load time, so a query change reaches the
                // server on the next refresh of this pager.
                val request =
                    WalletTransactionsRequest(
                        cursor = cursor,
                        uuid = requestState.uuid,
                        search = _uiState.value.searchValue,
                        type = txnTypes,
                        userWallet = filterWalletIds?.firstOrNull(),
                        currency = requestState.currency,
                        startDate = chipState.from,
                        endDate = chipState.to,
                    ).also {
                        requestStateByType[type] = it
                    }
                // The loader has already returned unless the active tab equals type, so the wallet
                // type here maps this pager's own tab.
                val params = GetTransactionsData(currentWalletType(), request)
                // Items already shown by this pager, used to carry header grouping across page
                // boundaries.
                val loadedItems = pagerByType[type]?.state?.value?.items ?: return@createPagination null
                when (val result = transactionsRepo.getTransactions(params)) {
                    is PagingResult.Page -> {
                        // Seeded from the last shown transaction so a new page that continues the
                        // same date adds no second header; for example, page one ends on day X,
                        // page two starts on day X, and no header is inserted.
                        var previousHeader =
                            (loadedItems.lastOrNull() as? HistoryListItem.Transaction)?.transaction?.let { formatDate(it) }
                        // Insert a header wherever the header of consecutive transactions changes
                        val items =
                            buildList {
                                // On the first page the earlier items are ignored: the first
                                // result's header is added directly and becomes previousHeader, so
                                // the loop does not add it again; an empty first page adds
                                // nothing.
                                if (pagerByType[type]?.state?.value?.isFirstPage == true) {
                                    previousHeader = result.items.firstOrNull()?.let { formatDate(it) }
                                    previousHeader?.let { add(it) }
                                }
                                for (transaction in result.items) {
                                    val model = transaction
                                    val header = formatDate(model)
                                    // Only the date field is compared; transactions dated A, A, B
                                    // give header A, tx, tx, header B, tx.
                                    if (header.date != previousHeader?.date) {
                                        add(header)
                                    }
                                    add(HistoryListItem.Transaction(model))
                                    previousHeader = header
                                }
                            }
                        // Metadata passes through unchanged; an error is rewrapped with the same
                        // value.
                        PagingResult.Page(items, result.metadata)
                    }

                    is PagingResult.Error -> PagingResult.Error(result.value)
                }
            }
        }

    /**
     * Read again on every access, so it always follows the tab currently held in _uiState.
     */
    private val currentPager: Pager<HistoryListItem>?
        get() = pagerByType[_uiState.value.currentFilterType]

    /**
     * Built once at construction; each entry is the pager's own state flow, so the screen can
     * observe every tab separately.
     */
    val pageStates: Map<AccountType, StateFlow<PaginationState<HistoryListItem>>> =
        pagerByType.map { (type, pager) -> type to pager.state }.toMap()

    init {
        // Every pager is refreshed, but inactive tabs' loaders yield null, so only the active tab
        // actually fetches.
        searchQueryFlow
                .debounce(SEARCH_DEBOUNCE_MS)
                .onEach { pagerByType.values.forEach { it.refresh() } }.collectFlow()
        // Options for all types are fetched one after another inside a single coroutine; until
        // this finishes, the filter dialog reads walletChips as they were before.
        scope.launch {
            val walletOptions = AccountType.entries.associateWith { loadWalletOptions(it) }
            transactionsFilterState = transactionsFilterState.copy(walletChips = walletOptions)
        }
    }

    /** The filter dialogs the screen hands to its navigator. */
    val events: Flow<DialogAction.TransactionsFilterDialog> =
        effectFlow.map { (it as ShowFiltersDialog.ShowFiltersDialogConfigHolder).config }

    // The screen's calls, each sent as the matching intent.
    fun applyInitialFilters(
        initialSelection: Pair<AccountType, List<PersonalTransactionType>>?,
        initialFilter: FilterOptions?,
        initialTypes: List<PersonalTransactionType>?,
        walletsFilter: FilterOptions,
    ) = handleEvents(TransactionsIntent.ScreenStarted(initialSelection?.first, initialFilter, initialTypes, walletsFilter))

    fun onSearchStateValue(value: String) = handleEvents(TransactionsIntent.TransactionSearchUpdated(value))

    fun onLoadMore() = handleEvents(TransactionsIntent.EndOfPaginationReached)

    fun onScroll() = handleEvents(TransactionsIntent.EndOfPaginationReached)

    fun onSearchClick() = handleEvents(TransactionsIntent.SearchTransactionsClicked)

    fun refresh() = handleEvents(TransactionsIntent.RefreshPulled)

    fun onTransactionClick(model: TransactionModel) = handleEvents(TransactionsIntent.TransactionClicked(model))

    fun onTabSelected(type: AccountType) = handleEvents(TransactionsIntent.FilterTypeSelected(type))

    fun retryLoadPage() = handleEvents(TransactionsIntent.PaginationRetryClicked)

    fun onFilterClick(types: FilterOptions, wallets: FilterOptions) =
        handleEvents(TransactionsIntent.FilterDialogFabClicked(types, wallets))

    fun hideTransactionInfo() = handleEvents(TransactionsIntent.TransactionDetailsDismissed)

    /**
     * Updates state directly instead of going through handleEvents.
     */
    fun resetError() = _uiState.update { it.copy(isErrorShown = false) }

    /**
     * A non-page result becomes an empty list; assets without a currency are skipped and each
     * currency fills all three fields of its AssociatedValue, with duplicates kept.
     */
    suspend fun loadWalletOptions(type: AccountType) =
        walletsRepo
            .execute(
                AssetsQuery(
                    type,
                    AssetsFilter(null, ""),
                ),
            ).let { (it as? PagingResult.Page)?.items.orEmpty() }.mapNotNull { it.currency }
            .map { currency -> AssociatedValue<String>(currency, listOf(currency), currency) }

    override fun handleEvents(action: TransactionsIntent) {
        when (val intent = action) {
            // Clears selection in every chip group and the date range of the active tab only,
            // turns off and empties search, zeroes the filter count and refreshes just this tab;
            // other tabs keep their filters.
            TransactionsIntent.ResetAllFiltersClicked -> {
                val filterState = transactionsFilterState
                val tab = uiState.value.currentFilterType
                // Copied into a new list so replacing groups by index leaves the stored list
                // untouched.
                val groups = ArrayList(filterState.chipFilters[tab] ?: emptyList())
                groups.forEachIndexed { index, group ->
                    groups[index] =
                        group.copy(
                            chips = group.chips.map { it.copy(selected = false) },
                        )
                }
                val updatedState = filterState.withChipFilters(tab, groups)
                val currentTab = uiState.value.currentFilterType
                transactionsFilterState =
                    updatedState.copy(
                        dateFilter =
                            updatedState.dateFilter.toMutableMap().apply {
                                // An all-null range keeps the tab's dateFilter entry, so the
                                // loader still builds requests for it.
                                put(currentTab, FilterConfigBase.DateRange(null, null, null))
                            },
                    )
                _uiState.update { it.copy(searchValue = "", isSearchEnabled = false, filtersCount = 0) }
                currentPager?.refresh()
            }

            // Toggles search; closing it with a non-empty query clears the query through
            // updateSearchQuery, which schedules a debounced refresh, while closing with an empty
            // query reloads nothing.
            TransactionsIntent.SearchTransactionsClicked -> {
                _uiState.update { it.copy(isSearchEnabled = !it.isSearchEnabled) }
                if (!uiState.value.isSearchEnabled && uiState.value.searchValue.isNotEmpty()) {
                    updateSearchQuery("")
                }
            }

            TransactionsIntent.TransactionDetailsDismissed ->
                _uiState.update { it.copy(isTransactionDetailsShown = false, shownTransaction = null) }

            // Only unpauses the active pager; no refresh is requested here.
            TransactionsIntent.RefreshPulled -> currentPager?.setPaused(false)
            is TransactionsIntent.ScreenStarted -> {
                // Defaults to PERSONAL. With a type list, the tab's chip groups are replaced by
                // one exclusive group in which a chip is selected when its first id equals the
                // first value of a given type; types with no match are ignored.
                if (!isInitialAppliedFilterSent) {
                    val tab = intent.config ?: AccountType.PERSONAL
                    val typeFilter = intent.customType
                    if (typeFilter != null) {
                        val filterState = transactionsFilterState
                        val group = chipGroupOf(typeFilter, exclusive = true)
                        val options = ArrayList(group.chips)
                        intent.customChips?.forEach { selected ->
                            val id = selected.value.firstOrNull()
                            val index = options.indexOfFirst { it.ids.firstOrNull() == id }
                            if (index != -1) {
                                options[index] = options[index].copy(selected = true)
                            }
                        }
                        transactionsFilterState =
                            filterState.withChipFilters(
                                tab,
                                listOf(group.copy(chips = options)),
                            )
                    }
                    // Forced so the tab reloads with the new chips even if it already has items.
                    setCurrentTab(tab, force = true)
                    isInitialAppliedFilterSent = true
                }
            }

            is TransactionsIntent.TransactionSearchUpdated -> updateSearchQuery(intent.value)
            is TransactionsIntent.TransactionClicked -> {
                val model = intent.walletTransactionModel
                if (model is TransactionModelV3) {
                    val walletType = currentWalletType()
                    if (walletType == WalletType.PERSONAL) {
                        // A missing uuid ends the handler without showing anything.
                        val transactionId = model.uuid ?: return
                        val params = GetTransactionsData(WalletType.PERSONAL, WalletTransactionsRequest(uuid = transactionId))
                        _uiState.update { it.copy(isLoading = true) }
                        val detailsFlow =
                            transactionDetailsRepo
                                .execute(params, scope)
                                .onEach { _uiState.update { state -> state.copy(isLoading = false) } }
                        detailsFlow.onEach { result ->
                                (result as? Resource.ResourceState.ResourceSuccess)?.data?.transactions?.firstOrNull()?.let { showError(it as TransactionModel) }
                                // Only an unhandled failure raises the error flag; a success
                                // without transactions shows nothing.
                                if (result is Resource.ResourceState.Failure && !result.isHandled) _uiState.update { it.copy(isErrorShown = true) }
                            }.collectFlow()
                        // Returning here keeps the fallback below from also showing the unloaded
                        // model.
                        return
                    }
                }
                showError(model)
            }

            is TransactionsIntent.FilterTypeSelected -> setCurrentTab(intent.type, force = false)
            TransactionsIntent.PaginationRetryClicked -> currentPager?.retry()
            TransactionsIntent.EndOfPaginationReached -> currentPager?.reset()
            TransactionsIntent.TransactionDetailsLoaderDismissed -> _uiState.update { it.copy(isLoading = false) }
            is TransactionsIntent.FilterDialogFabClicked -> {
                val tab = uiState.value.currentFilterType
                val filterState = transactionsFilterState
                val typeGroup = chipGroupOf(intent.types, exclusive = true)
                val groups = filterState.chipFilters[tab]
                val hasTypeGroup = groups?.firstOrNull { it.key == "transactionTypeKey" } != null
                val hasWalletGroup = groups?.firstOrNull { it.key == "transactionWalletsKey" } != null
                var updatedState =
                    if (!hasTypeGroup) {
                        filterState.addChipFilter(tab, typeGroup)
                    } else {
                        filterState
                    }
                if (!hasWalletGroup) {
                    // Wallet chips come from the options loaded at construction and all start
                    // unselected; a tab with no loaded options gets an empty group.
                    val walletOptions = filterState.walletChips[tab] ?: emptyList()
                    val walletHeader = intent.wallets
                    updatedState =
                        updatedState.addChipFilter(
                            tab,
                            FilterConfigBase.ChipGroup(
                                walletHeader.key,
                                walletHeader.title,
                                false,
                                walletOptions.map { FilterConfigBase.Chip(it.keys, it.value.orEmpty(), false) },
                            ),
                        )
                }
                transactionsFilterState = updatedState
                val currentGroups = updatedState.chipFilters[tab] ?: emptyList()
                val chipState = transactionsFilterState.dateFilter[tab]
                // Without a date filter entry the updated chip groups are still stored but no
                // dialog is sent.
                if (chipState != null) {
                    val config =
                        DialogAction.TransactionsFilterDialog(
                            FilterConfigBase.ChipsConfig(currentGroups),
                            FilterConfigBase.DateConfig(chipState),
                            { chips: FilterConfigBase.ChipsConfig, date: FilterConfigBase.DateConfig ->
                                transactionsFilterState = transactionsFilterState.withChipFilters(tab, chips.value)
                                    .let { it.copy(dateFilter = it.dateFilter + (tab to date.value)) }
                                // Applying replaces the tab's chips and date range and forces a reload of
                                // this tab.
                                setCurrentTab(tab, force = true)
                            },
                        )
                    // Reaches the screen through events as the dialog config.
                    sendEffect(ShowFiltersDialog.ShowFiltersDialogConfigHolder(config))
                }
            }
        }
    }

    /**
     * Opens the details sheet with the given model; this is the only place that sets
     * shownTransaction.
     */
    private fun showError(model: TransactionModel) {
        _uiState.update {
            it.copy(
                isTransactionDetailsShown = true,
                shownTransaction = model,
            )
        }
    }

    /**
     * The when covers all four AccountType entries as an expression, so adding an entry makes this
     * fail to compile until it gets a branch.
     */
    private fun currentWalletType(): WalletType =
        when (_uiState.value.currentFilterType) {
            AccountType.PERSONAL -> WalletType.PERSONAL
            AccountType.BUSINESS -> WalletType.BUSINESS
            AccountType.P2P -> WalletType.P2P_TRADE
            AccountType.TRADE -> WalletType.SPOT_TRADE
        }

    private fun setCurrentTab(
        newTab: AccountType,
        force: Boolean,
    ) {
        val activeFilters = transactionsFilterState.countActiveFilters(newTab)
        // Tab and filter count change in one update, so currentPager below already resolves to the
        // new tab's pager.
        _uiState.update { it.copy(currentFilterType = newTab, filtersCount = activeFilters) }
        val isEmpty =
            currentPager
                ?.state
                ?.value
                ?.items
                ?.isEmpty() == true
        // A tab is refreshed when forced or when it has no items; switching without force to a tab
        // showing 12 items keeps them as they are.
        if (isEmpty || force) {
            currentPager?.refresh()
        }
    }

    private fun updateSearchQuery(value: String) {
        _uiState.update {
            it.copy(searchValue = value)
        }
        // State changes at once so the next load uses the new text, while the refresh itself waits
        // for the debounce.
        searchQueryFlow.tryEmit(value)
    }
}
