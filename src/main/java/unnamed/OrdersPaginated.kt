package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Stateless screen body. Tab order everywhere follows OrdersTab.entries: pager pages, tab labels
 * and the when branches.
 */
@Composable
fun OrdersPaginatedContent(
    state: OrdersState,
    openOrdersItems: StateFlow<PaginationState<TradeOrderUiModel>>,
    historyItems: StateFlow<PaginationState<TradeOrderUiModel>>,
    onBack: Callback,
    onRefreshHistory: Callback,
    onLoadMoreHistory: Callback,
    onRefreshOpen: Callback,
    onLoadMoreOpen: Callback,
    onTabSelected: (Int) -> Unit,
    onOrderClick: (TradeOrderUiModel) -> Unit
) {
    val openState by openOrdersItems.collectAsState()
    val historyState by historyItems.collectAsState()

    // Both list states are held above the pager, so each list keeps its scroll position while its
    // page is out of composition.
    val openListState = rememberLazyListState()
    val historyListState = rememberLazyListState()
    // The page count comes from OrdersTab, so adding an entry adds a page and needs a matching
    // label and branch.
    val pagerState = rememberSliderSnapState(pageCount = { OrdersTab.entries.size })
    val scope = rememberCoroutineScope()

    // Sync pager with state tab
    LaunchedEffect(state.tab) {
        // This effect restarts on every state.tab change. The steps run in order: both lists jump
        // back to the top only after the pager animation ends.
        pagerState.animateScrollToPage(state.tab.ordinal)
        historyListState.animateScrollToItem(0)
        openListState.animateScrollToItem(0)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
    ) {
        Toolbar(
            size = ButtonSize.SMALL,
            containerColor = LocalAppColors.current.surface,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.trade_list_of_orders),
            titleColor = LocalAppColors.current.textPrimary
        )

        // The highlight follows pagerState.currentPage rather than state.tab, so a swipe updates
        // it too. The labels must stay in OrdersTab order.
        ScrollableTabRow(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = LocalAppColors.current.surface,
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

        // With two pages, keeping one page beyond the viewport keeps both lists composed.
        SnapCarousel(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1
        ) { page ->
            when (OrdersTab.entries[page]) {
                OrdersTab.OPEN_ORDERS -> {
                    PaginatedList(
                        modifier = Modifier.fillMaxWidth(),
                        listState = openListState,
                        paginationState = openState,
                        onRefresh = onRefreshOpen,
                        onLoadMore = onLoadMoreOpen,
                        skeleton = { SkeletonRowsContent(state.orderBookModel) },
                        itemContent = { order -> OrderRow(order, onOrderClick) },
                        emptyContent = { noOpenOrdersComposable() },
                        header = { TicketsPanelContent(state) }
                    )
                }

                OrdersTab.ORDER_HISTORY -> {
                    PaginatedList(
                        modifier = Modifier.fillMaxWidth(),
                        listState = historyListState,
                        paginationState = historyState,
                        onRefresh = onRefreshHistory,
                        onLoadMore = onLoadMoreHistory,
                        skeleton = { PlaceholderContent(state.placeholderProvider) },
                        itemContent = { order -> OrderRow(order, onOrderClick) },
                        emptyContent = { noOrderHistoryComposable() },
                        header = { SelectionContent(state) }
                    )
                }
            }
        }
    }
}

@Composable
fun OrdersPaginatedScreen(route: TradeHistoryRoute) {
    val viewModel: OrdersViewModel = hiltViewModel()
    val state by viewModel.uiStateFlow.collectAsState()

    // System back and the toolbar arrow both call handleIntent(route), so they behave the same.
    BackPressEffect(onBack = { viewModel.handleIntent(route) })

    // Details sheet content for the currently selected order
    val orderDetailsContent = rememberComposableContent { onDismiss ->
        val selectedOrder = state.selectedOrder
        // With no selected order, rows are null and isOpen is true, because a null closedAt counts
        // as open.
        val detailRows = selectedOrder?.let { orderDetailRows(it) }
        val isOpen = state.selectedOrder?.closedAt == null
        OrderDetailsSheet(
            rows = detailRows,
            isOpen = isOpen,
            onClose = {
                onDismiss()
                viewModel.clearSelectedOrder()
            },
            onCancel = { viewModel.cancelOrder(state.selectedOrder) }
        )
    }

    // Every emitted event opens a bottom sheet with the order details content.
    CollectEvents(viewModel.events) { event ->
        showBottomSheet(event, orderDetailsContent.value)
    }

    val onBack: () -> Unit = {
        viewModel.handleIntent(route)
    }

    OrdersPaginatedContent(
        state = state,
        openOrdersItems = viewModel.openOrdersItems,
        historyItems = viewModel.historyItems,
        onBack = onBack,
        onRefreshHistory = { viewModel.refreshHistory() },
        onLoadMoreHistory = { viewModel.loadMoreHistory() },
        onRefreshOpen = { viewModel.refreshOpenOrders() },
        onLoadMoreOpen = { viewModel.loadMoreOpenOrders() },
        onTabSelected = { viewModel.selectTab(it) },
        onOrderClick = { viewModel.selectOrder(it) }
    )
}
