/*
 * Paging inputs: the list's end was reached, or search text changed.
 */
package unnamed

sealed interface PagingEvent {
    data object ScrollEndReached : PagingEvent

    data class SearchChanged(val search: String) : PagingEvent
}
