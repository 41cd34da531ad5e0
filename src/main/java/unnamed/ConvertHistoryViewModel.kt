/*
 * Drives a two-tab convert-order history screen. Each tab has its own pager, and that pager's
 * loader builds a request from the tab's chip groups and date range. onIntent handles user events:
 * it updates the UI state flow, resets or refreshes the current pager, or sends an effect that
 * opens the filter dialog. The tab selected in stateFlow decides which pager is current and which
 * tab may load. The filter maps are read on every page request, so changes apply at the next reset
 * or refresh.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConvertHistoryViewModel(
  private val repository: ConvertHistoryNetworkPagingSource,
  private val coordinator: ConvertOrderCoordinator
) : BaseEffectViewModel<OrdersState, HistoryEvent, HistoryEffect>() {

  val stateFlow = MutableStateFlow(OrdersState())
  val state = stateFlow.asStateFlow()

  /**
   * Per tab, position 0 supplies the status filter and position 1 the method filter when a
   * request is built.
   */
  val pageListsByType = linkedMapOf<HistoryType, List<FilterConfigBase.ChipGroup>>(
    HistoryType.ORDER_HISTORY to emptyList(),
    HistoryType.OPEN_ORDERS to emptyList()
  )

  /**
   * Date range for each tab. A null from counts as no date filter in countSelectedFilters, and
   * from and to go into the request as stored.
   */
  val filtersByType = linkedMapOf<HistoryType, FilterConfigBase.DateRange>(
    HistoryType.ORDER_HISTORY to FilterConfigBase.DateRange(null, null, null),
    HistoryType.OPEN_ORDERS to FilterConfigBase.DateRange(null, null, null),
  )

  /**
   * Holds the last request built for each tab; the loader overwrites the entry before every load.
   */
  val statesByType = HistoryType.entries
    .associateWith { ConvertHistoryPaginateConfig() }
    .toMutableMap()

  val paginationMap: Map<HistoryType, Pager<ConvertOrderUiModel>>

  val states: Map<HistoryType, StateFlow<PaginationState<ConvertOrderUiModel>>>

  init {
    // Each pager uses initialPageCount 3 and prefetchDistance 2. Each loader closure captures its
    // own tab, so the pager of a hidden tab returns null instead of loading.
    paginationMap = HistoryType.entries.associateWith { type ->
      createPagination(this, PagingConfig(initialPageCount = 3, prefetchDistance = 2)) { cursor: String? ->
        // Only the tab that is currently shown builds a request
        val config = if (statesByType[type] != null && type == stateFlow.value.historyType) {
          val filter = filtersByType[type]
          val pageList = pageListsByType[type]
          if (filter != null && pageList != null) {
            val active = ConvertStatus.ACTIVE
            // The open-orders tab always sends only ACTIVE and ignores the status chips. The
            // history tab sends the ids of all selected status chips, or every status except
            // ACTIVE when none is selected.
            val openStatuses = if (type == HistoryType.OPEN_ORDERS) listOf(active.value) else null
            val otherStatuses = (ConvertStatus.entries - active).map { it.value }
            val selectedStatuses = pageList.getOrNull(0)?.chips
              ?.filter { it.selected }
              ?.flatMap { it.ids }
              ?.takeIf { it.isNotEmpty() }
            // Only the first selected method chip is sent; null when none is selected or the
            // group is absent.
            val method = pageList.getOrNull(1)?.chips
              ?.firstOrNull { it.selected }
              ?.ids
              ?.firstOrNull()
            statesByType[type] = ConvertHistoryPaginateConfig(
              cursor,
              method,
              openStatuses ?: selectedStatuses ?: otherStatuses,
              filter.from,
              filter.to,
            )
            statesByType[type]
          } else {
            null
          }
        } else {
          null
        }
        // Returns null without calling the repository when the tab is hidden or its filter entries
        // are missing.
        if (config == null) return@createPagination null

        when (val result = repository.load(config)) {
          is PagingResult.Page -> PagingResult.Page(
            result.items.map { row ->
              ConvertOrderUiModel(
                uuid = row.uuid,
                createdAt = row.createdAt,
                completedAt = row.finishedAt,
                convertCurrencyFrom = row.currencyFrom,
                convertAmountFrom = row.amountFrom,
                convertCurrencyTo = row.currencyTo,
                convertAmountTo = row.amountTo,
                currentRate = row.rate,
                status = row.status,
                type = row.convertType,
              )
            },
            result.metadata
          )
          is PagingResult.Error -> PagingResult.Error(result.value)
        }
      }
    }

    states = paginationMap.mapValues { it.value.state }
  }

  val currentPager: Pager<ConvertOrderUiModel>?
    get() = paginationMap[stateFlow.value.historyType]

  fun onIntent(intent: HistoryEvent) {
    when (intent) {
      is HistoryEvent.ScrollEndReached -> currentPager?.reset()

      is HistoryEvent.CancelAllApproved -> {
        // The dialog closes at once, before the cancel request runs.
        stateFlow.update { it.copy(showCancelAllDialog = false) }
        scope.launch {
          coordinator.cancelAll()
            // as the launch's compiled body (CancelAllOrdersCoroutine, out of the build) does: on
            // success the message and the list's refresh, on failure the server's message
            .let { state ->
              if (state is Resource.ResourceState.ResourceSuccess) {
                showMessage(StringValues.resource(com.belvirel.bundle.R.string.components_manual_convert_convert_history_info_message_all_orders_canceled), AlertVariant.INFORMATION)
                currentPager?.refresh()
              }
              if (state is Resource.ResourceState.Failure && !state.isHandled) state.error?.let { showMessage(StringValues.fromString(it)) }
            }
        }
      }

      is HistoryEvent.CancelAllClicked -> {
        stateFlow.update { it.copy(showCancelAllDialog = true) }
      }

      is HistoryEvent.CancelAllDismissed -> {
        stateFlow.update { it.copy(showCancelAllDialog = false) }
      }

      is HistoryEvent.HistoryTypeClicked -> {
        // Switching tabs recomputes the filter count from the new tab's chips and date, then
        // resets that tab's pager so it loads with its own filters.
        stateFlow.update {
          it.copy(
            historyType = intent.type,
            filtersCount = countSelectedFilters(
              pageListsByType[intent.type] ?: emptyList(),
              intent.type
            )
          )
        }
        paginationMap[intent.type]?.reset()
      }

      is HistoryEvent.FiltersClicked -> {
        val filters = pageListsByType[state.value.historyType]
        // When the tab has no saved chip groups yet, default groups are built from the event's
        // statuses and type names. The status group goes first, matching the positions the loader
        // reads.
        val configs = filters?.takeIf { it.isNotEmpty() } ?: listOf(
          chipGroupOf(intent.statuses, true),
          chipGroupOf(intent.typeNames, false)
        )
        val dateRange = filtersByType[state.value.historyType] ?: FilterConfigBase.DateRange(null, null, null)
        val config = DialogAction.FilterDialogWithConfig(
          FilterConfigBase.ChipsConfig(configs),
          FilterConfigBase.DateConfig(dateRange),
          ApplyFiltersCallback(this)
        )

        sendEffect(HistoryEffect.OpenFilters(config))
      }
      is HistoryEvent.ScreenComposed -> currentPager?.refresh()
    }
  }

  /**
   * Counts one for a date range that has a start, plus one per selected chip across all groups; a
   * range with only an end adds nothing. Example: from set, two status chips and one method chip
   * selected gives 1 + 3 = 4.
   */
  fun countSelectedFilters(
    selection: List<FilterConfigBase.ChipGroup>,
    type: HistoryType
  ): Int {
    val selectedDate = if (filtersByType[type]?.from != null) 1 else 0
    val selectedOptions = selection.flatMap { it.chips }.count { it.selected }
    return selectedDate + selectedOptions
  }
}
