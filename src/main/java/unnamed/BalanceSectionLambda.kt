package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.TradeActivityItem(
    state: MarketState,
    onAllTrades: () -> Unit,
    onMyOffers: () -> Unit,
    onFeedbackClick: () -> Unit
) {
    // Loading lasts until both counts and the feedback percent are present. The rating card is
    // clickable only when the feedback percent is non-null.
    FilterBar(
        modifier = Modifier.padding(horizontal = Dimens.ScreenPadding),
        title = state.allTradesQuantity ?: "",
        subtitle = state.myOffersQuantity?.toString().orEmpty(),
        price = state.positiveFeedBackPercent,
        isLoading = state.allTradesQuantity == null || state.myOffersQuantity == null || state.positiveFeedBackPercent == null,
        onAll = onAllTrades,
        onMine = onMyOffers,
        showBadge = state.positiveFeedBackPercent != null,
        onBalance = onFeedbackClick
    )
}
