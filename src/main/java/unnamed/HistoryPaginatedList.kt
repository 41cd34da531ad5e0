package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The transactions history list over [state]: date headings and transaction rows, a click on a row
 * passing its index and item to [onItemClick]. Before the first page [loadingContent] shows; with no
 * items, [errorContent] after a failed load (a click retries) or else [emptyContent]. At the end,
 * [placeholder] while the next page loads, or [errorContent] to retry a failed one. Scrolling near
 * the end calls [onScroll], which asks for the next page.
 */
@Composable
fun PaginatedList(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    listState: LazyListState,
    state: PaginationState<HistoryListItem>,
    onRetry: () -> Unit,
    onScroll: () -> Unit,
    placeholder: @Composable () -> Unit,
    onItemClick: (Int, HistoryListItem.Transaction) -> Unit,
    emptyContent: @Composable () -> Unit,
    loadingContent: @Composable () -> Unit,
    errorContent: @Composable () -> Unit,
) {
    val scrolled by rememberUpdatedState(onScroll)
    val nearEnd by remember(listState) {
        derivedStateOf {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            last >= listState.layoutInfo.totalItemsCount - 2
        }
    }
    LaunchedEffect(nearEnd, state.items.size, state.endReached) {
        if (nearEnd && state.items.isNotEmpty() && !state.endReached && !state.isLoading && !state.isError) {
            scrolled()
        }
    }
    val items = state.items
    LazyColumn(modifier = modifier, state = listState, verticalArrangement = verticalArrangement) {
        when {
            items.isEmpty() && state.isLoading -> item { loadingContent() }
            items.isEmpty() && state.isError -> item { Box(Modifier.clickable(onClick = onRetry)) { errorContent() } }
            items.isEmpty() -> item { emptyContent() }
            else -> {
                itemsIndexed(items, key = { _, item -> item.key }) { index, item ->
                    when (item) {
                        is HistoryListItem.Date -> Text(
                            text = item.date,
                            color = LocalAppColors.current.textSecondary,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.HorizontalPadding, vertical = 8.dp),
                        )
                        is HistoryListItem.Transaction -> TransactionRow(item.transaction) { onItemClick(index, item) }
                    }
                }
                if (state.isLoading && !state.isRefreshing) item { placeholder() }
                if (state.isError) item { Box(Modifier.clickable(onClick = onRetry)) { errorContent() } }
            }
        }
    }
}
