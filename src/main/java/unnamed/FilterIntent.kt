package unnamed

/**
 * Events for the filter dialog: opening with a config, picking a date range, changing chips,
 * applying, clearing.
 */
sealed interface FilterIntent {
  data class DialogStarted(val config: FilterConfigBase) : FilterIntent
  data class DateTypeSelected(val type: FilterConfigBase.DateRange) : FilterIntent
  data class ChipsChanged(val changes: List<FilterConfigBase.ChipGroup>) : FilterIntent
  data object ApplyClicked : FilterIntent
  data object ClearClicked : FilterIntent
}
