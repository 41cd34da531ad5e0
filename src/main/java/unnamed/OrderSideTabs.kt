package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.remember
import com.belvirel.corenavigation.Screen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * The spot screen's trade page: the buy/sell form ([side] is the chosen side; choosing one sends
 * UpdateSelectedTradeOption) beside the pair's order book, asks above bids, from the price levels
 * and the trade socket, grouped at the scale picked under it (GroupingSelector, ScaleSheet), one side or both
 * as the display picked beside it says (DepthOfMarketSheet).
 */
@Composable
internal fun OrderSideTabs(
    tabsNavigator: SpotTabsNavigator,
    side: OrderSide,
    selected: Boolean,
    onEvent: (SpotTradeEvent) -> Unit,
) {
    val book = hiltViewModel<DepthOfMarketViewModel>()
    val state by book.state.collectAsState()
    // Each pair the socket moves onto gets its book at the chosen grouping (the finest at first):
    // the price levels seed it and the socket's depth frames follow.
    LaunchedEffect(state.currentPair) {
        if (state.currentPair != null) book.onEvent(DisplayEvent.ScaleSelected(state.scale ?: 0))
    }
    // The grouping selector asks for the scale sheet; a scale picked there regroups the book.
    val bookSheets = LocalSheetController.current
    val scaleSheet = rememberSheet {
        val current by book.state.collectAsState()
        ScaleSheet(current.scales, current.scale ?: 0) {
            bookSheets.close()
            book.onEvent(DisplayEvent.ScaleSelected(it))
        }
    }
    // The display icon asks for the display sheet; a mode picked there shows both sides or one.
    val displaySheet = rememberSheet {
        val current by book.state.collectAsState()
        DepthOfMarketSheet(current.display.ordinal) {
            bookSheets.close()
            book.onEvent(DisplayEvent.DisplaySelected(DisplayMode.entries[it]))
        }
    }
    CollectEvents(book.effectFlow) {
        if (it == DepthEffect.ShowScaleDialog) scaleSheet.show()
        if (it == DepthEffect.ShowDisplayDialog) displaySheet.show()
    }
    // The form and the book keep the page's height; the orders section follows below them.
    BoxWithConstraints(Modifier.fillMaxSize()) {
      val pageHeight = maxHeight
      Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
    Row(Modifier.fillMaxWidth().height(pageHeight)) {
        BuySellComponents.buySellScreen(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            side = side,
            isVisible = selected,
            onSideChanged = { onEvent(SpotTradeEvent.UpdateSelectedTradeOption(it)) },
        )
        Column(Modifier.weight(1f).padding(end = ScreenPadding)) {
            val quote = state.currentPair?.substringAfter("_") ?: ""
            val base = state.currentPair?.substringBefore("_") ?: ""
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.spot_depth_of_market_price, quote), color = LocalAppColors.current.secondary)
                Text(stringResource(R.string.spot_depth_of_market_amount, base), color = LocalAppColors.current.secondary)
            }
            // Asks highest first, so the two sides meet at the spread.
            if (state.display != DisplayMode.Bid) for (ask in state.orderBook.asks.sortedByDescending { it.price ?: 0.0 }) {
                BookRow(ask, LocalAppColors.current.sell)
            }
            if (state.display != DisplayMode.Ask) for (bid in state.orderBook.bids.sortedByDescending { it.price ?: 0.0 }) {
                BookRow(bid, LocalAppColors.current.buy)
            }
            // The footer: the grouping selector, then the display mode's icon that opens the display sheet.
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            GroupingSelector(
                Modifier.weight(1f).padding(end = 8.dp),
                state.scales.firstOrNull { it.index == (state.scale ?: 0) }?.scale ?: "",
            ) { book.onEvent(DisplayEvent.ShowScaleDialogClicked) }
            Image(
                painterResource(depthOfMarketIcon(state.display)),
                null,
                Modifier.clickableNoRipple { book.onEvent(DisplayEvent.ShowDisplayDialogClicked) },
            )
            }
        }
    }
        SpotOrdersSection(tabsNavigator)
      }
    }
}

/** The height of one page of the orders section: room for the five orders a page shows. */
private const val OrdersPageHeight = 320f

/**
 * The trade page's orders section (OrderHistoryViewModel): the open orders and the history of the
 * pair, an order's details with its cancel, and the history icon that opens the orders screen on
 * the tab shown.
 */
@Composable
private fun SpotOrdersSection(tabsNavigator: SpotTabsNavigator) {
    val viewModel = hiltViewModel<OrderHistoryViewModel>()
    val state by viewModel.state.collectAsState()
    val openOrders = viewModel.ticketFlow.collectAsState()
    val history = viewModel.chatFlow.collectAsState()
    val sheetController = LocalSheetController.current
    val pagerState = rememberPagerState { OrdersTab.entries.size }
    val details = rememberSheet {
        val order = viewModel.state.collectAsState().value.orderToCancel
        OrderDetailsSheet(
            rows = order?.let { orderDetailRows(it) },
            isOpen = order?.executed == null,
            onClose = {
                sheetController.close()
                viewModel.handleIntent(OrdersEvent.DialogDismissed)
            },
            onCancel = { order?.let { viewModel.handleIntent(OrdersEvent.CancelOrderButtonClicked(it)) } },
        )
    }
    CollectEvents(viewModel.effectFlow) { effect ->
        when (effect) {
            SideEffect.OpenOrderDialog -> details.show()
            SideEffect.NavigateBack -> sheetController.close()
            is TradeHistory -> tabsNavigator.navigateToTradeHistory(Screen.TradeHistory(OrdersTab.entries[effect.currentTab].key))
        }
    }
    SpotOrdersTabsContent(
        onTabSelected = { viewModel.handleIntent(OrdersEvent.TabSelected(OrdersTab.entries[it])) },
        onHistoryClick = { viewModel.handleIntent(OrdersEvent.ShowFullTradeHistoryButtonClicked(it)) },
        pagerState = pagerState,
        openCount = state.count,
    )
    val page = remember(openOrders, history) {
        OrdersContentLambda(OrdersPageHeight, openOrders, { viewModel.handleIntent(OrdersEvent.OrderClicked(it)) }, history)
    }
    HorizontalPager(state = pagerState, userScrollEnabled = false) { index -> page(this, index) }
}

@Composable
private fun BookRow(level: DepthAsksBidsModel, color: Color) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(plainNumber(level.price ?: 0.0), color = color)
        Text(plainNumber(level.amount ?: 0.0), color = LocalAppColors.current.primary)
    }
}

/** The symbol's price groupings, one row each; the chosen one is marked. */
@Composable
private fun ScaleSheet(scales: List<ScaleDto>, selected: Int, onSelect: (Int) -> Unit) {
    Column {
        for (scale in scales) {
            val index = scale.index ?: continue
            RadioItem(scale.scale ?: "", index == selected, contentPadding = Dimens.contentPadding) { onSelect(index) }
        }
    }
}
