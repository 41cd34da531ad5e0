package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Paged order lists for the two history tabs; each tab keeps its own chip selection, date range
 * and last request config.
 */
class ConvertHistoryViewModel(
  private val repository: ConvertHistoryNetworkPagingSource,
  private val coordinator: ConvertOrderCoordinator
) : BaseEffectViewModel<OrdersState, HistoryEvent, HistoryEffect>() {

  val stateFlow = MutableStateFlow(OrdersState())
  val state = stateFlow.asStateFlow()

  /**
   * Per tab, position 0 supplies the currency filter and position 1 the status filter when a
   * request is built.
   */
  val pageListsByType = linkedMapOf<HistoryType, List<Filter.ChipItem>>(
    HistoryType.ORDER_HISTORY to emptyList(),
    HistoryType.OPEN_ORDERS to emptyList()
  )

  val filtersByType = linkedMapOf<HistoryType, Filter.DateFilter.DateRangeState>(
    HistoryType.ORDER_HISTORY to Filter.DateFilter.DateRangeState(null, null, null),
    HistoryType.OPEN_ORDERS to Filter.DateFilter.DateRangeState(null, null, null),
  )

  /**
   * Holds the config of the last request built for each tab; the loader overwrites it on every
   * page load.
   */
  val statesByType = HistoryType.entries
    .associateWith { ConvertHistoryPaginateConfig() }
    .toMutableMap()

  val paginationMap: Map<HistoryType, Pager<ConvertOrderUiModel>>

  val states: Map<HistoryType, StateFlow<PaginationState<ConvertOrderUiModel>>>

  init {
    paginationMap = HistoryType.entries.associateWith { type ->
      createPager(this, pagingConfig(2, 3)) { cursor: String ->
        // Only the tab that is currently shown builds a request
        val config = if (statesByType[type] != null && type == stateFlow.value.historyType) {
          val filter = filtersByType[type]
          val pageList = pageListsByType[type]
          if (filter != null && pageList != null) {
            val active = ConvertStatus.ACTIVE
            // Status precedence: the open-orders tab always sends only ACTIVE; otherwise the
            // selected status chips; with none selected, every status except ACTIVE.
            val openStatuses = if (type == HistoryType.OPEN_ORDERS) listOf(active.value) else null
            val otherStatuses = (ConvertStatus.entries - active).map { it.value }
            // An empty selection becomes null, so it falls through to the default statuses instead
            // of sending an empty list.
            val selectedStatuses = pageList.getOrNull(1)?.choices
              ?.filter { it.second }
              ?.map { it.first.id }
              ?.takeIf { it.isNotEmpty() }
            // Only the first selected currency chip is sent; null when none is selected or the
            // group is absent.
            val fromCurrency = pageList.getOrNull(0)?.choices
              ?.firstOrNull { it.second }
              ?.first
              ?.id
            statesByType[type] = ConvertHistoryPaginateConfig(
              cursor,
              fromCurrency,
              openStatuses ?: selectedStatuses ?: otherStatuses,
              filter.fromDate,
              filter.untilDate,
            )
            statesByType[type]
          } else {
            null
          }
        } else {
          null
        }
        // A hidden tab or missing filter state sends no request and yields null to the pager.
        if (config == null) return@createPager null

        when (val result = repository.load(config)) {
          is PagingResult.Page -> PagingResult.Page(
            result.items.map { row ->
              ConvertOrderUiModel(
                row.uuid,
                row.createdAt,
                row.finishedAt,
                row.currencyFrom,
                row.amountFrom,
                row.currencyTo,
                row.amountTo,
                row.rate,
                row.status,
                row.convertType,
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

  override fun onIntent(intent: HistoryEvent) {
    when (intent) {
      is HistoryEvent.ScrollEndReached -> currentPager?.loadNextPage()

      is HistoryEvent.CancelAllApproved -> {
        stateFlow.update { it.copy(showCancelAllDialog = false) }
        // The dialog is closed at once; cancelling finishes later in the view model scope.
        scope.launch {
          coordinator.cancelAll()
        }
      }

      is HistoryEvent.CancelAllClicked -> {
        stateFlow.update { it.copy(showCancelAllDialog = true) }
      }

      is HistoryEvent.CancelAllDismissed -> {
        stateFlow.update { it.copy(showCancelAllDialog = false) }
      }

      is HistoryEvent.HistoryTypeClicked -> {
        stateFlow.update {
          it.copy(
            historyType = intent.type,
            selectedFilters = countSelectedFilters(
              pageListsByType[intent.type] ?: emptyList(),
              intent.type
            )
          )
        }
        // Reset after the state update, since the loader only builds requests for the tab now in
        // historyType.
        paginationMap[intent.type]?.reset()
      }

      is HistoryEvent.FiltersClicked -> {
        val filters = pageListsByType[state.value.historyType]
        // An empty stored list counts as none, so fresh chip groups are built from the event.
        val configs = filters?.takeIf { it.isNotEmpty() } ?: listOf(
          chipGroupOf(intent.statuses, true),
          chipGroupOf(intent.typeNames, false)
        )
        val state1 = filtersByType[state.value.historyType] ?: Filter.DateFilter.DateRangeState(null, null, null)
        val config = DialogConfig.FilterDialogWithConfig(
          Filter.FilterSelection(configs),
          Filter.DateFilter(state1),
          ApplyFiltersCallback(this)
        )

        sendEffect(HistoryEffect.OpenFilters(config))
      }
      is HistoryEvent.ScreenComposed -> currentPager?.refresh(false)
    }
  }

  /**
   * The date range counts as one filter when fromDate is set, whatever untilDate is; each selected
   * chip adds one. A start date plus two chips gives 3.
   */
  fun countSelectedFilters(
    selection: List<Filter.ChipItem>,
    type: HistoryType
  ): Int {
    val selectedDate = if (filtersByType[type]?.fromDate != null) 1 else 0
    val selectedOptions = selection.flatMap { it.choices }.count { it.second }
    return selectedDate + selectedOptions
  }
}
