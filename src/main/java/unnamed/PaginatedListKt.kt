/*
 * Renders a paged list driven by a PaginationState. PaginatedList and PaginatedListWithHeader turn
 * their per-item and header lambdas into a LazyListScope builder and pass it to
 * PaginatedListContent. PaginatedListContent maps the items and the isLoading, isError and
 * endReached flags to a PaginationStatus. Empty and Error show full-screen content through
 * FillBox. Every other status shows a LazyColumn with a first-load row or the items, plus an
 * optional trailing loading or retry row. It also provides a LocalListContext extended by
 * withPagination, and watches the last visible index to call onLoadMore.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Hosts full-screen empty and error content in a Column that fills its parent and scrolls
 * vertically, so tall content stays reachable.
 */
@Composable
public fun FillBox(
    modifier: Modifier,
    verticalArrangement: Arrangement.Vertical,
    content: @Composable BoxScope.() -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = verticalArrangement
    ) {
        // weight(1f) asks the Box to take the Column's remaining height, and content draws in that
        // Box's scope.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            content()
        }
    }
}

/**
 * Each entry of paginationState.items reaches itemContent untyped as Any?. All other arguments
 * pass unchanged to PaginatedListContent.
 */
@Composable
public fun PaginatedList(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(0.dp),
    enabled: Boolean = true,
    reverseLayout: Boolean = false,
    listState: LazyListState = rememberLazyListState(),
    paginationState: PaginationState<*>,
    showLoadingItem: Boolean = true,
    showErrorItem: Boolean = true,
    onLoadMore: () -> Unit,
    onRetry: (() -> Unit)? = null,
    loadingContent: @Composable () -> Unit,
    itemContent: @Composable LazyItemScope.(item: Any?) -> Unit,
    emptyContent: @Composable BoxScope.() -> Unit,
    errorContent: (@Composable () -> Unit)? = null,
    loadingItemContent: (@Composable () -> Unit)? = null,
    errorItemContent: (@Composable () -> Unit)? = null
) {
    // The items builder is remembered with itemContent as key, so a new lambda is made only when
    // itemContent changes, not on every recomposition.
    PaginatedListContent(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        enabled = enabled,
        reverseLayout = reverseLayout,
        listState = listState,
        paginationState = paginationState,
        showLoadingItem = showLoadingItem,
        showErrorItem = showErrorItem,
        onLoadMore = onLoadMore,
        onRetry = onRetry,
        loadingContent = loadingContent,
        itemContent = remember<LazyListScope.(List<*>) -> Unit>(itemContent) {
            { entries -> items(entries) { item -> itemContent(item) } }
        },
        emptyContent = emptyContent,
        errorContent = errorContent,
        loadingItemContent = loadingItemContent,
        errorItemContent = errorItemContent
    )
}

/**
 * itemContent here is a plain LazyListScope builder that receives the whole items list. Wrappers
 * can therefore emit extra rows, such as a header, before the items.
 */
@Composable
public fun PaginatedListContent(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical,
    enabled: Boolean = true,
    reverseLayout: Boolean = false,
    listState: LazyListState = rememberLazyListState(),
    paginationState: PaginationState<*>,
    showLoadingItem: Boolean = true,
    showErrorItem: Boolean = true,
    onLoadMore: () -> Unit,
    onRetry: (() -> Unit)? = null,
    loadingContent: @Composable () -> Unit,
    itemContent: LazyListScope.(List<*>) -> Unit,
    emptyContent: @Composable BoxScope.() -> Unit,
    errorContent: (@Composable () -> Unit)? = null,
    loadingItemContent: (@Composable () -> Unit)? = null,
    errorItemContent: (@Composable () -> Unit)? = null
) {
    // Without items the whole list is replaced; with items only the tail shows the paging state.
    val status = when {
        // Example: no items with both isLoading and isError true gives Loading, because isLoading
        // is tested first.
        paginationState.items.isEmpty() -> when {
            paginationState.isLoading -> PaginationStatus.Loading
            paginationState.isError -> PaginationStatus.Error
            else -> PaginationStatus.Empty
        }
        // With items present and more pages expected, Paginating adds a trailing loader and
        // PaginationError a trailing retry row. Once endReached is true, the status is Idle even
        // if isLoading or isError is still set.
        !paginationState.endReached -> when {
            paginationState.isLoading -> PaginationStatus.Paginating
            paginationState.isError -> PaginationStatus.PaginationError
            else -> PaginationStatus.Idle
        }
        else -> PaginationStatus.Idle
    }
    // The enclosing context is read so that the provided value is built from it via withPagination
    // instead of standing alone.
    val listContext = LocalListContext.current
    // remember compares keys with equals, so equal items, flags and outer context keep the
    // existing derived context.
    val providedContext = remember(
        paginationState.items,
        paginationState.isLoading,
        paginationState.isError,
        paginationState.endReached,
        paginationState,
        listContext
    ) {
        // derivedStateOf reruns withPagination only when snapshot state read inside it changes.
        // The remember keys cover plain parameter changes.
        derivedStateOf { listContext.withPagination(paginationState) }
    }
    // In Empty and Error no LazyColumn uses listState, so its layout info reports no visible
    // items.
    when (status) {
        PaginationStatus.Empty -> FillBox(modifier, verticalArrangement, emptyContent)
        // errorContent is optional; if it is null, the Error screen is an empty scrollable box.
        PaginationStatus.Error -> FillBox(modifier, verticalArrangement) { errorContent?.invoke() }
        else -> CompositionLocalProvider(LocalListContext provides providedContext.value) {
            LazyColumn(
                modifier = modifier,
                state = listState,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                verticalArrangement = verticalArrangement,
                userScrollEnabled = enabled
            ) {
                // Loading only happens with no items, so the loader row stands in for the list.
                // Every other status emits the items through itemContent.
                if (status == PaginationStatus.Loading) {
                    item { loadingContent() }
                } else {
                    itemContent(paginationState.items)
                }
                // A trailing row appears only if its show flag is true and its content lambda is
                // non-null. A null lambda adds nothing.
                if (status == PaginationStatus.Paginating && showLoadingItem) {
                    loadingItemContent?.let { content -> item { content() } }
                }
                if (status == PaginationStatus.PaginationError && showErrorItem) {
                    errorItemContent?.let { content ->
                        item {
                            // The full-width Box is clickable only when onRetry is non-null, so a
                            // tap on the error row calls onRetry.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(enabled = onRetry != null) { onRetry?.invoke() }
                            ) {
                                content()
                            }
                        }
                    }
                }
            }
        }
    }
    // Read through state so the collector, keyed only on listState, sees the current count and state without
    // restarting.
    val itemCount = rememberUpdatedState(paginationState.items.size)
    val currentState = rememberUpdatedState(paginationState)
    val currentOnLoadMore = rememberUpdatedState(onLoadMore)
    // Requests the next page once the last item becomes visible.
    LaunchedEffect(listState) {
        // While nothing is visible this yields -1, which fails the check below. snapshotFlow emits
        // only when the index changes, so resting at the bottom does not repeat the call. Example:
        // with 20 items, a last visible index of 19 meets 20 - 1 = 19, so one load is requested if
        // not loading and not at the end.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            .collect { lastVisibleIndex ->
                if (itemCount.value > 0 &&
                    lastVisibleIndex >= itemCount.value - 1 &&
                    !currentState.value.isLoading &&
                    !currentState.value.endReached
                ) {
                    // Invoked through rememberUpdatedState, so the newest onLoadMore runs without
                    // restarting the collector.
                    currentOnLoadMore.value()
                }
            }
    }
}

/**
 * Same paging as PaginatedList, with headerContent first in every state: above the loader, inside
 * the empty and error screens, and as the first lazy row.
 */
@Composable
public fun PaginatedListWithHeader(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    enabled: Boolean = true,
    reverseLayout: Boolean = false,
    listState: LazyListState = rememberLazyListState(),
    paginationState: PaginationState<*>,
    showLoadingItem: Boolean = true,
    showErrorItem: Boolean = true,
    onLoadMore: () -> Unit,
    onRetry: (() -> Unit)? = null,
    headerContent: @Composable () -> Unit,
    loadingContent: @Composable () -> Unit,
    itemContent: @Composable LazyItemScope.(item: Any?) -> Unit,
    emptyContent: @Composable BoxScope.() -> Unit,
    errorContent: (@Composable () -> Unit)? = null,
    loadingItemContent: (@Composable () -> Unit)? = null,
    errorItemContent: (@Composable () -> Unit)? = null
) {
    // verticalArrangement is fixed to Top. In Empty and Error, headerContent and the content are
    // both emitted into FillBox's Box, which stacks its children.
    PaginatedListContent(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.Top,
        enabled = enabled,
        reverseLayout = reverseLayout,
        listState = listState,
        paginationState = paginationState,
        showLoadingItem = showLoadingItem,
        showErrorItem = showErrorItem,
        onLoadMore = onLoadMore,
        onRetry = onRetry,
        loadingContent = {
            headerContent()
            loadingContent()
        },
        itemContent = remember<LazyListScope.(List<*>) -> Unit>(headerContent, itemContent) {
            { entries ->
                item { headerContent() }
                // The header is row 0, so each entry's lazy index is one more than its position in
                // entries.
                items(entries) { item -> itemContent(item) }
            }
        },
        emptyContent = {
            headerContent()
            emptyContent()
        },
        errorContent = {
            headerContent()
            errorContent?.invoke()
        },
        loadingItemContent = loadingItemContent,
        errorItemContent = errorItemContent
    )
}
