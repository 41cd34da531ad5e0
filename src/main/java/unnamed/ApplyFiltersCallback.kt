package unnamed

import kotlinx.coroutines.flow.update

/**
 * Applies what the filter dialog chose to the convert history tab shown: its chips and date range
 * are kept for the tab's requests, the filter count follows, and the tab loads again.
 */
class ApplyFiltersCallback(
    private val viewModel: ConvertHistoryViewModel,
) : (FilterConfigBase.ChipsConfig, FilterConfigBase.DateConfig) -> Unit {

    override fun invoke(chips: FilterConfigBase.ChipsConfig, date: FilterConfigBase.DateConfig) {
        val type = viewModel.state.value.historyType
        viewModel.pageListsByType[type] = chips.value
        viewModel.filtersByType[type] = date.value
        viewModel.stateFlow.update { it.copy(filtersCount = viewModel.countSelectedFilters(chips.value, type)) }
        viewModel.paginationMap[type]?.refresh()
    }
}
