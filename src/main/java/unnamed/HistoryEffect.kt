package unnamed

/** One-off effects of the convert history: open the filter dialog with the tab's filters. */
sealed interface HistoryEffect {
    data class OpenFilters(val config: DialogAction.FilterDialogWithConfig) : HistoryEffect
}
