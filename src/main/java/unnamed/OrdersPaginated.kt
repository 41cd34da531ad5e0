/*
 * Shows the trade orders screen: a toolbar, a tab row and a pager whose pages hold the open orders
 * and the order history, each as a paginated list. OrdersPaginatedScreen takes the Hilt view
 * model, turns every user action into one TradeHistoryEvent intent and hands the view model's
 * state flows to OrdersPaginatedContent. The tab goes both ways: a tap scrolls the pager at once
 * and reports the index, and the state's selectedTab then animates the pager and rewinds both
 * lists. Order clicks come back as effects that open or close a bottom sheet, which reads the
 * selected order from the state.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Keeps only scroll and pager state itself and takes all data and events from the caller. Both
 * lists' flows are collected here, so a change in either recomposes the pages.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrdersPaginatedContent(
    state: TradeOrdersState,
    openOrdersItems: StateFlow<PaginationState<TradeOrderUiModel>>,
    historyItems: StateFlow<PaginationState<TradeOrderUiModel>>,
    onBack: () -> Unit,
    onRefreshHistory: () -> Unit,
    onLoadMoreHistory: () -> Unit,
    onRefreshOpen: () -> Unit,
    onLoadMoreOpen: () -> Unit,
    onTabSelected: (Int) -> Unit,
    onOrderClick: (TradeOrderUiModel) -> Unit
) {
    val openState by openOrdersItems.collectAsState()
    val historyState by historyItems.collectAsState()

    // Each list's scroll state is held above the pager, so it outlives a page leaving composition
    // and the tab effect can rewind both lists.
    val openListState = rememberLazyListState()
    val historyListState = rememberLazyListState()
    // The page count comes from OrdersTab, so page n shows OrdersTab.entries[n] in both the pager
    // and the tab row.
    val pagerState = rememberPagerState(pageCount = { OrdersTab.entries.size })
    // Tab taps use this composition-bound scope to scroll the pager from a click handler, outside
    // any effect.
    val scope = rememberCoroutineScope()

    // Sync pager with state tab
    LaunchedEffect(state.selectedTab) {
        // A null selectedTab falls back to OPEN_ORDERS. The tab's ordinal is its page because
        // pages follow OrdersTab.entries; the list rewinds run only after this animation ends.
        pagerState.animateScrollToPage((state.selectedTab ?: OrdersTab.OPEN_ORDERS).ordinal)
        // Both lists go back to their first item on every tab change, the hidden one too, so
        // either tab reopens at its top.
        historyListState.animateScrollToItem(0)
        openListState.animateScrollToItem(0)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
    ) {
        // The arrow calls onBack, which the screen wires to the same navigateBack as system back.
        Toolbar(
            size = ButtonSize.SMALL,
            containerColor = LocalAppColors.current.surface,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.trade_list_of_orders),
            titleColor = LocalAppColors.current.textPrimary
        )

        // The highlight follows pagerState.currentPage rather than state.tab, so a swipe updates
        // it too. The labels must stay in OrdersTab order. The row takes the width only (filling
        // the height, it left the pages below it no room).
        ScrollableTabRowContent(
            modifier = Modifier.fillMaxWidth(),
            containerColor = LocalAppColors.current.surface,
            selectedTabIndex = pagerState.currentPage,
            tabs = listOf(
                UiText.resource(R.string.spot_order_tab_open),
                UiText.resource(R.string.spot_order_tab_history)
            ),
            onTabSelected = { index ->
                scope.launch { pagerState.scrollToPage(index) }
                onTabSelected(index)
            }
        )

        // beyondViewportPageCount = 1 keeps one page on each side of the visible one composed, so
        // a swipe reaches a list that is already laid out.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1
        ) { page ->
            when (OrdersTab.entries[page]) {
                OrdersTab.OPEN_ORDERS -> {
                    // Both pages pass the same loading, item and placeholder content and differ
                    // only in list state, pagination state, callbacks and empty texts. Retry is
                    // wired to the refresh callback, and each item is cast to TradeOrderUiModel.
                    PaginatedList(
                        modifier = Modifier.fillMaxWidth(),
                        listState = openListState,
                        paginationState = openState,
                        onRetry = onRefreshOpen,
                        onLoadMore = onLoadMoreOpen,
                        loadingContent = { Column { PlaceholderContent(PlaceholderOrders) } },
                        itemContent = { order -> OrderRow(order as TradeOrderUiModel, onOrderClick) },
                        emptyContent = { TwoLineText(stringResource(R.string.no_open_orders), stringResource(R.string.no_open_orders_sub)) },
                        loadingItemContent = { Column { repeat(3) { TradeItemCard(PlaceholderOrders.placeholder(), true) } } }
                    )
                }

                OrdersTab.ORDER_HISTORY -> {
                    PaginatedList(
                        modifier = Modifier.fillMaxWidth(),
                        listState = historyListState,
                        paginationState = historyState,
                        onRetry = onRefreshHistory,
                        onLoadMore = onLoadMoreHistory,
                        loadingContent = { Column { PlaceholderContent(PlaceholderOrders) } },
                        itemContent = { order -> OrderRow(order as TradeOrderUiModel, onOrderClick) },
                        emptyContent = { TwoLineText(stringResource(R.string.no_order_history), stringResource(R.string.no_order_history_sub)) },
                        loadingItemContent = { Column { repeat(3) { TradeItemCard(PlaceholderOrders.placeholder(), true) } } }
                    )
                }
            }
        }
    }
}

/** One order of the lists: its card, which opens the order's details. */
@Composable
private fun OrderRow(order: TradeOrderUiModel, onOrderClick: (TradeOrderUiModel) -> Unit) {
    // A card click hands back this same order, which the screen sends to the view model as
    // OrderClicked.
    TradeItemCard(order) { onOrderClick(order) }
}

/**
 * Connects the view model to the content. Each callback maps to one intent, and leaving the screen
 * goes through the route.
 */
@Composable
fun OrdersPaginatedScreen(route: TradeHistoryRoute) {
    // hiltViewModel scopes the view model to the current navigation entry, so recomposition reuses
    // the same instance and its flows.
    val viewModel: OrdersPaginatedViewModel = hiltViewModel()
    val state by viewModel.uiStateFlow.collectAsState()
    // The sheet controller comes from the composition. The details content below is shown and
    // closed only through it.
    val bottomSheet = LocalSheetController.current

    // System back and the toolbar arrow both leave the screen, so they behave the same.
    BackHandler { route.navigateBack() }

    // The screen opens on the tab it was opened with.
    LaunchedEffect(Unit) { viewModel.handleIntent(TradeHistoryEvent.ScreenStarted(route.config)) }

    // Details sheet content for the currently selected order
    val orderDetailsContent: @Composable () -> Unit = {
        val selectedOrder = viewModel.uiStateFlow.collectAsState().value.selectedOrder
        // With no selected order, rows are null and isOpen is true, because a null executed time
        // counts as open.
        val detailRows = selectedOrder?.let { orderDetailRows(it) }
        val isOpen = selectedOrder?.executed == null
        OrderDetailsSheet(
            rows = detailRows,
            isOpen = isOpen,
            onClose = {
                bottomSheet.close()
                viewModel.handleIntent(TradeHistoryEvent.DialogDismissed)
            },
            onCancel = { selectedOrder?.let { viewModel.handleIntent(TradeHistoryEvent.CancelOrderButtonClicked(it)) } }
        )
    }

    // The view model's effects open the sheet with the order's details, or close it.
    CollectEvents(viewModel.effectFlow) { event ->
        when (event) {
            // The sheet is given the lambda, not its output, so it reads selectedOrder while
            // shown. Closing it also sends DialogDismissed, and cancel does nothing without a
            // selected order.
            OrderDialogEvent.OpenOrderDialog -> bottomSheet.show(orderDetailsContent)
            OrderDialogEvent.CloseOrderDialog -> bottomSheet.close()
        }
    }

    // This is the same exit as the BackHandler above, so the arrow and system back both leave the
    // screen.
    val onBack: () -> Unit = {
        route.navigateBack()
    }

    // Tab indices from the row are turned back into OrdersTab by entries order before they reach
    // the view model.
    OrdersPaginatedContent(
        state = state,
        openOrdersItems = viewModel.openOrdersItems,
        historyItems = viewModel.historyItems,
        onBack = onBack,
        onRefreshHistory = { viewModel.handleIntent(TradeHistoryEvent.HistoryRetryLoadClicked) },
        onLoadMoreHistory = { viewModel.handleIntent(TradeHistoryEvent.HistoryScrollEndReached) },
        onRefreshOpen = { viewModel.handleIntent(TradeHistoryEvent.OpenOrdersRetryLoadClicked) },
        onLoadMoreOpen = { viewModel.handleIntent(TradeHistoryEvent.OpenOrdersScrollEndReached) },
        onTabSelected = { viewModel.handleIntent(TradeHistoryEvent.TabSelected(OrdersTab.entries[it])) },
        onOrderClick = { viewModel.handleIntent(TradeHistoryEvent.OrderClicked(it)) }
    )
}
