package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * A merchant's payment history (v2/merchant/payment/list): its pages, searched by order id and
 * filtered by payment type, status, currency and date; a payment opens its details sheet.
 */
internal class PaymentsHistoryViewModel(
    private val repository: ReportMapper,
) : BaseEffectViewModel<PaymentHistoryState, PaymentHistoryIntent, FilterDialogs>() {

    private val stateFlow = MutableStateFlow(PaymentHistoryState())
    val filterState: StateFlow<PaymentHistoryState> = stateFlow.asStateFlow()

    /** The filter dialogs the screen hands to its navigator. */
    val events: Flow<FilterDialogs> = effectFlow

    /** The merchant whose payments are listed, from the screen's config. */
    private var merchant: String? = null

    /** The filter groups of the dialog (types, statuses, currencies) as last applied, and its date range. */
    private var chipGroups: List<FilterConfigBase.ChipGroup> = emptyList()
    private var dateRange = FilterConfigBase.DateRange(null, null, null)

    /** A newer query replaces one the debounce has not yet taken. */
    private val searchQueryFlow: MutableSharedFlow<String> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Each page is asked for with the merchant, the search text, the filters and the page's cursor. */
    private val pagination = createPagination(this, PagingConfig(loadEagerly = false)) { cursor ->
        when (val result = repository.fetch(currentFilter(cursor))) {
            is PagingResult.Page -> PagingResult.Page(result.items.map { WalletPaymentUiModel(it) }, result.metadata)
            is PagingResult.Error -> PagingResult.Error(result.value)
        }
    }
    val paginationState: StateFlow<PaginationState<WalletPaymentUiModel>> = pagination.state

    init {
        searchQueryFlow.debounce(SEARCH_DEBOUNCE_MS).onEach { pagination.refresh() }.collectFlow()
    }

    fun onIntent(intent: PaymentHistoryIntent) {
        when (intent) {
            is PaymentHistoryIntent.ScreenStarted -> {
                val config = intent.config ?: return
                merchant = config.uuid
                stateFlow.update { it.copy(title = config.merchantName.textOrEmpty()) }
                pagination.refresh()
            }

            PaymentHistoryIntent.RefreshPulled -> pagination.refresh()
            PaymentHistoryIntent.ScrollEndReached -> pagination.reset()
            is PaymentHistoryIntent.PaymentSearchUpdated -> updateSearchQuery(intent.value)
            PaymentHistoryIntent.SearchToggled -> {
                stateFlow.update { it.copy(isSearchEnabled = !it.isSearchEnabled) }
                // Hiding search with a query still set clears it.
                if (!stateFlow.value.isSearchEnabled && stateFlow.value.searchValue.isNotEmpty()) updateSearchQuery("")
            }

            is PaymentHistoryIntent.FilterDialogFabClicked -> {
                // The groups are added only when missing, so selections made earlier are kept; a
                // group with no options (the currencies, which the screen leaves empty) is left out.
                val groups = chipGroups.toMutableList()
                listOf(intent.paymentTypeTitles, intent.paymentStatusTitles, intent.wallets).forEach { options ->
                    if (options.options.isNotEmpty() && groups.none { it.key == options.key }) {
                        groups += chipGroupOf(options, exclusive = false)
                    }
                }
                chipGroups = groups
                val dialog = DialogAction.PaymentsFilterDialog(
                    FilterConfigBase.ChipsConfig(groups),
                    FilterConfigBase.DateConfig(dateRange),
                ) { chips, date ->
                    chipGroups = chips.value
                    dateRange = date.value
                    applyFilters()
                }
                sendEffect(FilterDialogs.ShowFiltersDialog(dialog))
            }

            PaymentHistoryIntent.PaymentFiltersReset -> {
                chipGroups = chipGroups.map { group -> group.copy(chips = group.chips.map { it.copy(selected = false) }) }
                dateRange = FilterConfigBase.DateRange(null, null, null)
                applyFilters()
            }

            is PaymentHistoryIntent.PaymentClicked ->
                stateFlow.update { it.copy(isPaymentDetailsShown = true, shownPayment = intent.payment) }

            PaymentHistoryIntent.PaymentDetailsDismissed ->
                stateFlow.update { it.copy(isPaymentDetailsShown = false, shownPayment = null) }
        }
    }

    /** Counts the groups with a chip on, and the date range when set, then reloads from the first page. */
    private fun applyFilters() {
        val count = chipGroups.count { group -> group.chips.any { it.selected } } +
            if (dateRange.from != null) 1 else 0
        stateFlow.update { it.copy(filtersCount = count) }
        pagination.refresh()
    }

    private fun selected(key: String): List<String>? =
        chipGroups.firstOrNull { it.key == key }?.chips?.filter { it.selected }?.flatMap { it.ids }?.takeIf { it.isNotEmpty() }

    private fun currentFilter(cursor: String?) = PaymentsFilter(
        merchant = merchant,
        paymentTypes = selected(PAYMENT_TYPE_KEY),
        paymentStatuses = selected(PAYMENT_STATUS_KEY),
        startDate = dateRange.from,
        endDate = dateRange.to,
        search = stateFlow.value.searchValue.takeIf { it.isNotEmpty() },
        currency = selected(PAYMENT_WALLETS_KEY)?.firstOrNull(),
        cursor = cursor,
    )

    private fun updateSearchQuery(value: String) {
        stateFlow.update { it.copy(searchValue = value) }
        // The state changes at once, while the reload waits for the debounce.
        searchQueryFlow.tryEmit(value)
    }

    private companion object {
        const val SEARCH_DEBOUNCE_MS = 500L
        const val PAYMENT_TYPE_KEY = "paymentTypeKey"
        const val PAYMENT_STATUS_KEY = "paymentStatusKey"
        const val PAYMENT_WALLETS_KEY = "paymentWalletsKey"
    }
}
