package unnamed

import java.util.Locale

class WalletSelectionViewModel2(
    val repository: WalletRepository
) : BaseEffectViewModel<WalletSelectionState, WalletSelectionIntent, WalletSelectionEffect>() {

    val uiState = CacheFactory.stateOf(WalletSelectionState(0))
    val filterState = FlowUtils.readOnly(uiState)
    /**
     * Each page is built from the current filter and value list. It yields null while either of
     * them is unset.
     */
    val pagination = AnimationSpecFactory.paginate(this) { query: String ->
        val filter = uiState.value.filter ?: return@paginate null
        val list = uiState.value.values ?: return@paginate null

        // searchText is read from the read-only view of uiState, while query is the paging
        // argument.
        val searchText = filterState.source.value.query
        val walletQuery = WalletQuery(
            0,
            1028,
            filter.firstOption,
            filter.secondOption,
            filter.thirdOption,
            filter.fourthOption,
            filter.fifthOption,
            filter.sixthOption,
            query,
            searchText,
            filter.label,
            null
        )

        val request = WalletPageRequest(filter.accountType, walletQuery)

        // A failure keeps only its message. On success, filtering can leave a page smaller than
        // what was fetched.
        val mapped = when (val result = repository.fetch(request)) {
            is PageResult.Failure -> PageResult.Failure<WalletItem>(result.message)
            is PageResult.Success -> PageResult.Success(
                result.items.map { WalletMappers.toWalletItem(it) },
                result.page
            )
        }

        // An empty value list lets every item through
        when (mapped) {
            is PageResult.Failure -> PageResult.Failure<WalletItem>(mapped.message)
            is PageResult.Success -> PageResult.Success(
                mapped.items.filter { item ->
                    list.isEmpty() || list.contains(item.filterKey?.lowercase(Locale.ROOT))
                },
                mapped.page
            )
        }
    }

    val pages = pagination.state

    fun handleIntent(intent: WalletSelectionIntent) {
        when (intent) {
            // Refresh only resets paging; query, values and filter stay as they are.
            WalletSelectionIntent.Refresh -> {
                pagination.reset()
            }

            is WalletSelectionIntent.Init -> {
                // Init replaces the whole state, including clearing the query, and then refreshes
                // paging.
                val selection = intent.selection
                // Retry until the state is swapped without a concurrent change
                while (true) {
                    val value = uiState.value
                    // Values are lowercased with Locale.ROOT so they match the lowercased
                    // filterKey in the page filter on any device locale. A missing list becomes
                    // empty, which lets every item through.
                    val values = selection.values?.map { it.lowercase(Locale.ROOT) }
                        ?: emptyList()
                    val settings = selection.filter
                    // PERSONAL is used when there are no filter settings or when the account type
                    // value is not recognised.
                    val filter = if (settings != null) {
                        WalletFilter(
                            AccountType.Companion.fromValue(settings.accountType) ?: AccountType.PERSONAL,
                            settings.firstOption,
                            settings.label,
                            settings.secondOption,
                            settings.thirdOption,
                            settings.fourthOption,
                            settings.fifthOption,
                            settings.sixthOption
                        )
                    } else {
                        WalletFilter(AccountType.PERSONAL, null, null, null, null, null, null, null)
                    }
                    if (uiState.compareAndSet(value, WalletSelectionState("", values, filter, selection.enabled))) {
                        break
                    }
                }
                // The refresh runs only after the swap succeeds, so the first page sees the new
                // filter.
                pagination.refresh()
            }

            is WalletSelectionIntent.QueryChanged -> {
                // Only the query changes; values, filter and enabled carry over. Paging is not
                // refreshed directly here.
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(
                            value,
                            WalletSelectionState(intent.query, value.values, value.filter, value.enabled)
                        )
                    ) {
                        break
                    }
                }
            }

            is WalletSelectionIntent.Select -> {
                // The caller's callback gets the mapped model before the closed effect is sent.
                val item = intent.item
                val walletModel = DialogAction.WalletSelection.WalletDialogModel(
                    item.id,
                    item.name,
                    item.title,
                    item.subtitle,
                    item.filterKey,
                    item.order,
                    item.icon,
                    item.detail,
                    item.note,
                    item.extra,
                    item.caption,
                    item.group,
                    item.flagged,
                    item.enabled,
                    item.visible,
                    item.selected,
                    item.locked,
                    item.pinned,
                    item.status,
                    item.source,
                    item.target
                )
                intent.onSelected.invoke(walletModel)
                sendEffect(WalletSelectionClosed)
            }
        }
    }

    init {
        // uiState changes are debounced by 400 ms. They reach QueryChangeHandler only when the
        // selected value differs from the last one passed on.
        val operatorCombine = FlowUtils.debounce(uiState, 400L)

        val debouncedQueryFlow = DistinctFlows.distinctBy(
            IndexedFlow(operatorCombine, 0),
            SelectorLambda(14),
            DistinctFlows.defaultEquivalence
        )

        val handler = QueryChangeHandler(this, null)
        FlowLauncher.launchIn(this, HandlerFlow(debouncedQueryFlow, handler, 0))
    }
}
