/*
 * Renders a PaginationState with caller-built rows and asks for further pages while scrolling. The
 * list state lives here, a derived flag tracks the last visible row, and an effect calls
 * onLoadMore when the paging flags allow.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A lazy column over the pages in [state]: [loadingContent] before the first page, then [content]
 * with the items, and [appendLoadingContent] while a further page loads. Scrolling near the end
 * asks for the next page through [onLoadMore].
 */
@Composable
fun <T : KeyedItem> PagingLazyColumn(
    state: PaginationState<T>,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    reverseLayout: Boolean = false,
    loadingContent: @Composable () -> Unit = {},
    appendLoadingContent: @Composable () -> Unit = {},
    content: LazyListScope.(List<T>) -> Unit,
) {
    // Kept internally, so callers cannot scroll or read the position.
    val listState = rememberLazyListState()
    // Newest callback without restarting the effect.
    val loadMore by rememberUpdatedState(onLoadMore)
    val nearEnd by remember(listState) {
        derivedStateOf {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            // Counts the footer too: with 10 rows, last visible index 8 gives 8 >= 8, so near end.
            last >= listState.layoutInfo.totalItemsCount - 2
        }
    }
    LaunchedEffect(nearEnd, state.items.size, state.endReached) {
        // Not while loading, failed or at the end, and never before the first page.
        if (nearEnd && state.items.isNotEmpty() && !state.endReached && !state.isLoading && !state.isError) loadMore()
    }
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        reverseLayout = reverseLayout,
    ) {
        // Empty and not loading, failed or not, still reaches content with an empty list, which
        // decides how that looks.
        if (state.items.isEmpty() && state.isLoading) {
            item { loadingContent() }
        } else {
            content(state.items)
            // Added after content's rows; hidden during a refresh.
            if (state.isLoading && !state.isRefreshing) item { appendLoadingContent() }
        }
    }
}
