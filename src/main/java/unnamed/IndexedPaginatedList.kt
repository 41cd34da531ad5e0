package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

/**
 * A list over [paginationState] under a [header] that scrolls with it. Each row gets its index
 * and item. Before the first page, and at the end while a further page loads, [loadingItem] shows;
 * with no items once loading ends, [emptyContent]. Scrolling near the end asks for the next page
 * through [onLoadMore].
 */
@Composable
fun <T : KeyedItem> PaginatedList(
    modifier: Modifier = Modifier,
    paginationState: PaginationState<T>,
    onLoadMore: () -> Unit,
    header: @Composable () -> Unit,
    loadingItem: @Composable () -> Unit,
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
    emptyContent: @Composable () -> Unit,
    listState: LazyListState = rememberLazyListState(),
) {
    val loadMore by rememberUpdatedState(onLoadMore)
    val nearEnd by remember(listState) {
        derivedStateOf {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            last >= listState.layoutInfo.totalItemsCount - 2
        }
    }
    LaunchedEffect(nearEnd, paginationState.items.size, paginationState.endReached) {
        if (nearEnd && paginationState.items.isNotEmpty() && !paginationState.endReached &&
            !paginationState.isLoading && !paginationState.isError
        ) {
            loadMore()
        }
    }
    LazyColumn(modifier = modifier, state = listState) {
        item { Column(modifier = Modifier.fillMaxWidth()) { header() } }
        val items = paginationState.items
        when {
            items.isEmpty() && paginationState.isLoading -> item { loadingItem() }
            items.isEmpty() -> item { emptyContent() }
            else -> {
                itemsIndexed(items, key = { _, item -> item.key }) { index, item -> itemContent(index, item) }
                if (paginationState.isLoading && !paginationState.isRefreshing) item { loadingItem() }
            }
        }
    }
}
