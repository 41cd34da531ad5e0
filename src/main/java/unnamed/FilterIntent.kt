package unnamed

/**
 * User actions the filter dialog handles; DialogStarted carries the initial configuration.
 */
sealed interface FilterIntent {
  data class DialogStarted(val config: FilterModel) : FilterIntent
  data class DateTypeSelected(val type: FilterModel.DateFilter.DateRangeState) : FilterIntent
  data class ChipsChanged(val changes: List<FilterModel.ChipItem>) : FilterIntent
  data object ApplyClicked : FilterIntent
  data object ClearClicked : FilterIntent
}
