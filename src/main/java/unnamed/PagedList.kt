/*
 * Renders a PaginationState as a lazy column and asks for more while scrolling. A derived flag
 * tracks the last visible row, an effect weighs it against the paging flags and calls onLoadMore,
 * and the new state returns through pagination.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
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
 * A list over [pagination]: before its first page it shows [loadingContent], an error with no items
 * [errorContent], no items at all [emptyContent]; otherwise the items, with [appendLoadingContent]
 * while a further page loads. Scrolling near the end asks for the next page through [onLoadMore].
 */
@Composable
fun <T : KeyedItem> PagedList(
    pagination: PaginationState<T>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    userScrollEnabled: Boolean = true,
    onLoadMore: () -> Unit = {},
    onRetry: () -> Unit = {},
    loadingContent: @Composable () -> Unit = {},
    itemContent: @Composable (T) -> Unit,
    errorContent: @Composable () -> Unit = {},
    appendLoadingContent: @Composable () -> Unit = {},
    emptyContent: @Composable () -> Unit = {},
) {
    // Lets the effect call the newest callback without restarting when the lambda changes.
    val loadMore by rememberUpdatedState(onLoadMore)
    // derivedStateOf notifies readers only when the boolean flips, not on every scroll frame.
    val nearEnd by remember(state) {
        derivedStateOf {
            val last = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            // Footer rows count too: with 20 rows, last visible index 18 gives 18 >= 18, so near
            // end.
            last >= state.layoutInfo.totalItemsCount - 2
        }
    }
    // Reruns when the flag flips or the item count changes, so a page that leaves the end in view
    // asks again.
    LaunchedEffect(nearEnd, pagination.items.size, pagination.endReached) {
        if (nearEnd && pagination.items.isNotEmpty() && !pagination.endReached && !pagination.isLoading && !pagination.isError) loadMore()
    }
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        userScrollEnabled = userScrollEnabled,
    ) {
        when {
            // Error beats empty, and empty needs the end reached with no load running.
            pagination.items.isEmpty() && pagination.isError -> item { errorContent() }
            pagination.items.isEmpty() && pagination.endReached && !pagination.isLoading -> item { emptyContent() }
            pagination.items.isEmpty() -> item { loadingContent() }
            else -> {
                // Keys must be unique; LazyColumn throws on a duplicate.
                items(pagination.items, key = { it.key }) { itemContent(it) }
                // The error footer wins over the append loader, which hides during a refresh.
                if (pagination.isError) item { errorContent() }
                else if (pagination.isLoading && !pagination.isRefreshing) item { appendLoadingContent() }
            }
        }
    }
}
