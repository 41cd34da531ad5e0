/*
 * Renders a paged history list that fills its box, with header, item and footer slots built from
 * remembered composable lambdas. While filters are visible, a filter button is drawn on top in the
 * bottom-end corner. Callbacks pass straight through: onRefresh to the list, onHeaderClick,
 * onItemClick, onRetry and onLoadMore to the slot builders, and onFilterClick to the button.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun BoxScope.PagedListContent(
    items: PagedItems<HistoryListItem>,
    onRefresh: () -> Unit,
    screenState: HistoryScreenState,
    onFilterClick: () -> Unit,
    onHeaderClick: () -> Unit,
    onItemClick: (HistoryItem) -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
) {
    // Remembering the list state keeps the scroll position across recompositions of this function.
    val listState = rememberLazyListState()
    // Arguments are positional; reordering them would bind values to the wrong PagedLazyList
    // parameters.
    PagedLazyList(
        Modifier.fillMaxSize(),
        null,
        false,
        false,
        listState,
        items,
        false,
        false,
        onRefresh,
        null,
        rememberComposableLambda(-1835080180, true, HistoryHeaderContent(screenState, onHeaderClick)),
        PagedListSlots.placeholderContent,
        rememberComposableLambda(1094045860, true, HistoryItemContent(onItemClick)),
        rememberComposableLambda(89862265, true, HistoryFooterContent(screenState, onRetry, onLoadMore)),
        PagedListSlots.footerContent,
        null,
        null,
    )
    // When isFilterVisible is false, only the list is drawn.
    if (screenState.isFilterVisible) {
        val filtersCount = screenState.filtersCount
        // Sin filtros activos no se muestra la insignia
        val badge = if (filtersCount == 0) null else UiText.Str(filtersCount.toString())
        // Aligned to BottomEnd within the BoxScope receiver. For example, filtersCount 3 shows a
        // badge reading "3".
        FilterButton(
            Modifier.align(Alignment.BottomEnd).padding(Dimens.contentPadding),
            badge,
            onFilterClick,
        )
    }
}
