/*
 * Builds the P2P trading screen. TradeScreen gets the view model, collects its UI state and
 * navigation events, and wraps OffersSection in pull-to-refresh. OffersSection puts a top bar with
 * the formatted balance above a lazy column: balance card, trade activity, spacers, then
 * best-offer items. Every user action goes back out through callbacks. FilterBar and FilterChip
 * draw the trade activity block: two evenly weighted chips and a rating card. Loading disables
 * chip clicks, while the rating card's clickability follows showBadge instead.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import unnamed.ThemeHost.LocalTypography

@Composable
fun TradeScreen(navigator: NavigationCallbacks) {
    val vm = hiltViewModel<P2PViewModel>()
    val ui by vm.uiStateFlow.collectAsState()
    // The locale string is read during composition and passed into each open call and into offer
    // selection.
    val language = LocalLocaleSettings.current.locale.toString()

    // Each navigation event from the view model is forwarded to the navigator as it arrives.
    CollectEvents(vm.navigationEvents) { event -> navigator.onEvent(event) }

    // The refresh indicator shows while ui.isRefreshing is true. Pulling calls vm.refresh.
    PullToRefreshBox(
        isRefreshing = ui.isRefreshing,
        onRefresh = vm::refresh
    ) {
        // Currency selection calls navigator.onBack, while the top bar's back action calls
        // navigator.navigateBack.
        OffersSection(
            state = ui,
            onSelectCurrencies = {
                navigator.onBack()
            },
            onSend = { vm.handleNavigateToSend() },
            onTransfer = { vm.handleNavigateToTransfer() },
            onBack = { navigator.navigateBack() },
            onAllTrades = { vm.openAllTrades(language) },
            onMyOffers = { vm.openMyOffers(language) },
            onBestOffers = { vm.openBestOffers(language) },
            onItemSelected = { item -> vm.onOfferSelected(item, language) }
        )
    }
}

@Composable
fun OffersSection(
    state: MarketState,
    onSelectCurrencies: () -> Unit,
    onSend: () -> Unit,
    onTransfer: () -> Unit,
    onBack: () -> Unit,
    onAllTrades: () -> Unit,
    onMyOffers: () -> Unit,
    onBestOffers: () -> Unit,
    onItemSelected: (OrderModel) -> Unit
) {
    // The behavior's nestedScrollConnection is attached to the Column below, so scrolling in the
    // list reaches the top bar.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Titles are resolved here because bestOffersItems runs inside the LazyColumn builder, which
    // is not a composable scope and cannot call stringResource.
    val buyTitle = stringResource(R.string.p2p_best_offers_title_buy)
    val sellTitle = stringResource(R.string.p2p_best_offers_title_sell)
    val bestTitle = stringResource(R.string.best_offers)
    // Dark means resolveLightStatusBars returned false for the theme mode. While userPrefs or
    // themeMode is null, it falls back to false.
    val isDark = state.userPrefs?.themeMode?.let { !resolveLightStatusBars(it) } ?: false
    val themeColors = LocalThemeColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(themeColors.surface)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        // totalBalance and currencySymbol go to formatAmount even before they load, when either
        // may still be null.
        TopBar(
            UiText.resource(R.string.ui_label_p2p),
            null,
            UiText.Str(formatAmount(state.totalBalance, state.currencySymbol)),
            0,
            onBack,
            scrollBehavior
        )
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            item { BalanceCard(state, onSelectCurrencies, onSend, onTransfer) }
            item { BalanceSpacer() }
            // onBestOffers becomes TradeActivityItem's feedback-click handler, so a tap on the
            // rating card triggers it.
            item { TradeActivityItem(state, onAllTrades, onMyOffers, onBestOffers) }
            item { ActivitySpacer() }
            // The best-offer items come after the four fixed items and use the titles and theme
            // flag computed above.
            bestOffersItems(state, isDark, buyTitle, sellTitle, bestTitle, onItemSelected)
        }
    }
}


@Composable
fun FilterBar(
    modifier: Modifier,
    title: String,
    subtitle: String,
    price: Double?,
    isLoading: Boolean,
    onAll: () -> Unit,
    onMine: () -> Unit,
    showBadge: Boolean,
    onBalance: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.trade_activity),
            color = LocalThemeColors.current.textPrimary,
            style = LocalTypography.current.heading
        )
        Spacer(Modifier.height(14.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(13.dp)
        ) {
            // weight(1f) on both chips splits the row width evenly after the 13dp gap. Both chips
            // share one isLoading flag.
            FilterChip(
                modifier = Modifier.weight(1f),
                onClick = onAll,
                label = stringResource(R.string.all_trades),
                value = title,
                iconRes = R.drawable.ic_refresh2,
                isLoading = isLoading,
            )
            FilterChip(
                modifier = Modifier.weight(1f),
                onClick = onMine,
                label = stringResource(R.string.my_offers),
                value = subtitle,
                iconRes = R.drawable.ic_directory,
                isLoading = isLoading,
            )
        }
        Spacer(Modifier.height(13.dp))
        // RoundedCornerShape with an Int uses percent: 16 on a card 50dp tall gives 8dp corners.
        // Clipping comes before clickable, so the click area follows that shape.
        ContentCard(
            modifier = Modifier
                .fillMaxWidth()
                .pressScale(0.05f)
                .clip(RoundedCornerShape(16))
                .clickable(enabled = showBadge, onClick = onBalance),
            contentPadding = PaddingValues(Dimens.ScreenPadding)
        ) {
            // The rating content gets showBadge, the same flag that decides whether the card can
            // be clicked.
            TradeRatingContent(price, isLoading, showBadge)
        }
    }

}

@Composable
fun FilterChip(
    modifier: Modifier,
    onClick: () -> Unit,
    label: String,
    value: String,
    iconRes: Int?,
    isLoading: Boolean
) {
    // Clicks are disabled while isLoading is true. The caller's modifier, including weight, comes
    // before the scale, clip and click modifiers.
    ContentCard(
        modifier = modifier
            .pressScale(0.05f)
            .clip(RoundedCornerShape(16))
            .clickable(enabled = !isLoading, onClick = onClick)
    ) {
        FilterChipContent(isLoading, iconRes, label, value)
    }
}
