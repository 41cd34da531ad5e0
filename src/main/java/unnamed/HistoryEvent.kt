/*
 * History UI events: composition and paging signals, type selection, the cancel-all dialog's three
 * outcomes, and a filter request carrying status and type-name options.
 */
package unnamed

sealed interface HistoryEvent {
    data object ScreenComposed : HistoryEvent
    data object ScrollEndReached : HistoryEvent
    data class HistoryTypeClicked(val type: HistoryType) : HistoryEvent
    data object CancelAllClicked : HistoryEvent
    data object CancelAllDismissed : HistoryEvent
    data object CancelAllApproved : HistoryEvent

    data class FiltersClicked(
        val statuses: FilterOptions,
        val typeNames: FilterOptions
    ) : HistoryEvent

}
