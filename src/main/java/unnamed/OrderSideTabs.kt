package unnamed

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * The spot screen's trade page: the buy/sell form ([side] is the chosen side; choosing one sends
 * UpdateSelectedTradeOption) beside the pair's order book, asks above bids, from the price levels
 * and the trade socket.
 */
@Composable
internal fun OrderSideTabs(
    tabsNavigator: SpotTabsNavigator,
    side: OrderSide,
    selected: Boolean,
    onEvent: (NavigationEvent2) -> Unit,
) {
    val book = hiltViewModel<DepthOfMarketViewModel>()
    val state by book.state.collectAsState()
    // Each pair the socket moves onto gets its book at the chosen grouping (the finest at first):
    // the price levels seed it and the socket's depth frames follow.
    LaunchedEffect(state.currentPair) {
        if (state.currentPair != null) book.onEvent(DisplayEvent.ScaleSelected(state.scale ?: 0))
    }
    Row(Modifier.fillMaxSize()) {
        BuySellComponents.buySellScreen(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            side = side,
            isVisible = selected,
            onSideChanged = { onEvent(NavigationEvent2.UpdateSelectedTradeOption(it)) },
        )
        Column(Modifier.weight(1f).padding(end = ScreenPadding)) {
            val quote = state.currentPair?.substringAfter("_") ?: ""
            val base = state.currentPair?.substringBefore("_") ?: ""
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.spot_depth_of_market_price, quote), color = LocalAppColors.current.secondary)
                Text(stringResource(R.string.spot_depth_of_market_amount, base), color = LocalAppColors.current.secondary)
            }
            // Asks highest first, so the two sides meet at the spread.
            for (ask in state.orderBook.asks.sortedByDescending { it.price ?: 0.0 }) {
                BookRow(ask, LocalAppColors.current.sell)
            }
            for (bid in state.orderBook.bids.sortedByDescending { it.price ?: 0.0 }) {
                BookRow(bid, LocalAppColors.current.buy)
            }
        }
    }
}

@Composable
private fun BookRow(level: DepthAsksBidsModel, color: Color) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(plainNumber(level.price ?: 0.0), color = color)
        Text(plainNumber(level.amount ?: 0.0), color = LocalAppColors.current.primary)
    }
}
