package unnamed

import androidx.compose.runtime.compositionLocalOf

/** What the rows of a paginated list can read about the list: its pagination state. */
data class ListContext(val paginationState: PaginationState<*>? = null) {
    fun withPagination(state: PaginationState<*>): ListContext = copy(paginationState = state)
}

/** The [ListContext] of the paginated list a row is drawn in. */
val LocalListContext = compositionLocalOf { ListContext() }
