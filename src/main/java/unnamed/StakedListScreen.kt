/*
 * Builds the staked-coins screen from the staking overview view model's state: a toolbar whose
 * back arrow calls the view's navigateBack, a scrolling list of staked coins, and a stake button
 * fixed below it. Both the list and the empty message read the summary's stakings. On the first
 * load data is still null, so neither a row nor the message shows. A row tap builds a
 * StakedCoinInfo screen from that coin's currency code and hands it to the view.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen

/**
 * The coins the user has staked (Screen.StakedList, from the overview's staked-coins card), read
 * from the staking overview (v2/staking/info): each coin with its staked amount opens its info;
 * the stake button opens the staking form (the view's close).
 */
@Composable
fun StakedListScreen(view: StakedListView) {
    // hiltViewModel takes the view model from the nearest ViewModelStoreOwner, so its one-time
    // load in init runs when that owner first creates it.
    val viewModel = hiltViewModel<StakingMainViewModel>()
    // collectAsState recomposes the screen on each new state, and .value reads the current one.
    val state = viewModel.uiState.collectAsState().value

    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background, RectangleShape)
            .fillMaxSize()
    ) {
        Toolbar(
            size = ButtonSize.SMALL,
            containerColor = LocalAppColors.current.surface,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = view::navigateBack,
            title = UiText.resource(R.string.ui_label_staked),
            titleColor = LocalAppColors.current.textPrimary,
        )

        // weight(1f) gives this column the height left between the toolbar and the button, so only
        // the list scrolls and the button stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = ScreenHorizontalPadding)
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A null at any step (no data yet, no summary, no list) gives null here.
            val stakings = state.data?.summary?.stakings
            // The message needs both a finished load and no coins, so it does not show during the
            // first request. A failed load with no data also ends here, because a failure clears
            // isLoading.
            if (!state.isLoading && stakings.isNullOrEmpty()) {
                Text(
                    text = StringResources.stringResource(R.string.you_have_not_staked_anything_yet),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.body,
                )
            }
            // Rows are drawn from the same list, and a null list draws none.
            stakings.orEmpty().forEach { coin ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(LocalAppColors.current.cardBackground)
                        .appClickable(onClick = { view.showStakedCoinInfo(Screen.StakedCoinInfo(coin.currencyCode)) })
                        .padding(16.dp)
                ) {
                    Text(coin.currencyCode, Modifier.weight(1f), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
                    Text(formatAmount(coin.staked, coin.currencyCode), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body)
                }
            }
        }

        // Placed outside the scrolling column, the button stays visible whatever the list's
        // length; a tap calls the view's close.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ScreenHorizontalPadding),
            text = UiText.resource(R.string.components_staking_stake),
            onClick = view::close,
        )
    }
}
