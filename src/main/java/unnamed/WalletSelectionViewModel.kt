/*
 * Backs a wallet picker. Init stores the allowed currency codes, the wallet filter and the balance
 * setting, and QueryChanged stores the search text. The pagination loader reads both to fetch
 * pages of assets, turns the items into wallet dialog models and cuts them down to the allowed
 * codes. A debounced watch on the state refreshes the list when the search text settles, and
 * Select hands the picked item to the caller and closes the picker.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WalletSelectionViewModel(
    val repository: AssetsUseCase
) : BaseEffectViewModel<WalletSelectionState, WalletSelectionIntent, WalletSelectionEffect>() {

    val uiState = MutableStateFlow(WalletSelectionState())
    val filterState = uiState.asStateFlow()
    /**
     * The lambda's argument goes out as the page cursor. Until Init has set a filter and a value
     * list, the loader returns null without calling the repository.
     */
    val pagination = createPagination(this) { query: String? ->
        val filter = uiState.value.filter ?: return@createPagination null
        val list = uiState.value.values ?: return@createPagination null

        val searchText = filterState.value.query
        val walletQuery = AssetsFilter(
            cursor = query,
            search = searchText,
            isManualConvertAvailable = filter.isManualConvertAvailable,
            convertFrom = filter.convertFrom,
            isPaymentAvailable = filter.isPaymentAvailable,
            isReceivable = filter.isReceivable,
            isStakeAvailable = filter.isStakeAvailable,
            isTransferable = filter.isTransferable,
            isWithdrawable = filter.isWithdrawable,
        )

        val request = AssetsQuery(filter.accountType, walletQuery)

        // Items are mapped to wallet dialog models while errors and metadata pass through. The
        // filter below runs after the fetch, so a page can hold fewer items than the repository
        // returned, and items with no currency are dropped whenever the list is non-empty.
        val mapped = when (val result = repository.execute(request)) {
            is PagingResult.Error -> PagingResult.Error(result.value)
            is PagingResult.Page -> PagingResult.Page(
                result.items.map { it.toWalletDialogModel() },
                result.metadata
            )
        }

        // An empty value list lets every item through
        when (mapped) {
            is PagingResult.Error -> PagingResult.Error(mapped.value)
            is PagingResult.Page -> PagingResult.Page(
                mapped.items.filter { item ->
                    list.isEmpty() || list.contains(item.currency?.lowercase(Locale.ROOT))
                },
                mapped.metadata
            )
        }
    }

    val pages = pagination.state

    fun handleIntent(intent: WalletSelectionIntent) {
        when (intent) {
            WalletSelectionIntent.Refresh -> {
                pagination.reset()
            }

            is WalletSelectionIntent.Init -> {
                // Each Init starts with an empty query and replaces the values, filter and balance
                // setting. Codes are lowercased to match the filter in the loader; for example,
                // "BTC" becomes "btc".
                val selection = intent.selection
                // Retry until the state is swapped without a concurrent change
                while (true) {
                    val value = uiState.value
                    val values = selection.customCurrencyCodeFilters?.map { it.lowercase(Locale.ROOT) }
                        ?: emptyList()
                    val settings = selection.walletFilters
                    val filter = if (settings != null) {
                        // When fromValue finds no type for walletTypeKey, PERSONAL is used. A
                        // missing walletFilters also gives PERSONAL, with every flag null.
                        WalletFilter(
                            AccountType.Companion.fromValue(settings.walletTypeKey) ?: AccountType.PERSONAL,
                            settings.isManualConvertAvailable,
                            settings.convertFrom,
                            settings.isPaymentAvailable,
                            settings.isReceivable,
                            settings.isStakeAvailable,
                            settings.isTransferable,
                            settings.isWithdrawable
                        )
                    } else {
                        WalletFilter(AccountType.PERSONAL, null, null, null, null, null, null, null)
                    }
                    if (uiState.compareAndSet(value, WalletSelectionState("", values, filter, selection.showBalance))) {
                        break
                    }
                }
                // This refresh loads the first page at once. The debounced watch may refresh again
                // if the empty query differs from the last one it passed on.
                pagination.refresh()
            }

            is WalletSelectionIntent.QueryChanged -> {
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
                // The caller's callback gets the picked model before the closed effect is sent.
                intent.onSelected.invoke(intent.item)
                sendEffect(WalletSelectionClosed)
            }
        }
    }

    /**
     * Typing "b", "bt", "btc" with pauses under 400 ms gives one refresh, for "btc". The first
     * state to settle always passes.
     */
    init {
        // uiState changes are debounced by 400 ms. They refresh the list only when the query
        // differs from the last one passed on.
        uiState.debounce(400L)
            .distinctUntilChangedBy { it.query }
            .onEach { pagination.refresh() }
            .launchIn(scope)
    }
}
