/*
 * Renders a staking holdings screen from a view model's UI state. MyHoldingsScreen gets the view
 * model through Hilt, collects its uiState, binds navigator methods into callbacks and hands them,
 * with the current state, to StakingContent. StakingContent draws a toolbar, then a scrolling
 * column with a balance header, a rewards line, a stake button, a staked-coins card and up to
 * three offers. While offers are null it shows three placeholder rows instead. Every user action
 * leaves the screen through one of those callbacks.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen

@Composable
fun MyHoldingsScreen(navigator: StakingNavigator) {
    // Returns the same view model across recompositions, taken from the current
    // ViewModelStoreOwner.
    val viewModel = hiltViewModel<StakingMainViewModel>()
    val state = viewModel.uiState.collectAsState()
    // Reading value here subscribes this composable, so each new uiState emission recomposes it
    // and passes a fresh StakingMainState down.
    val stakingState = state.value

    // Navigation callbacks are remembered per navigator so the content is not recomposed needlessly
    val onNavigateBack = remember(navigator) { navigator::navigateBack }
    // Needs its own lambda because it has to build the argument: the transactions history screen
    // is opened with the STAKE tab.
    val onOpenHistory = remember(navigator) { { navigator.openTransactionsHistory(Screen.TransactionsHistory(Screen.TransactionsHistory.Tab.STAKE)) } }
    val onOpenStakedList = remember(navigator) { navigator::showEmptyState }
    val onStake = remember(navigator) { navigator::showError }
    // The offer id passed in is ignored; any offer click opens the staking form with
    // Screen.StakingForm.DEFAULT.
    val onOfferClick = remember(navigator) { { _: String -> navigator.openStakingForm(Screen.StakingForm.DEFAULT) } }
    // Also keyed on the State holder, whose identity stays the same across emissions, so this
    // lambda is not rebuilt on each state change.
    val onOpenOffers = remember(state, navigator) { { navigator.showLoading() } }

    StakingContent(
        stakingState,
        onNavigateBack,
        onOpenHistory,
        onOpenStakedList,
        onStake,
        onOfferClick,
        onOpenOffers,
    )
}

/**
 * Holds no state of its own except the scroll position; everything drawn comes from stakingState
 * and every click goes to a passed callback.
 */
@Composable
fun StakingContent(
    stakingState: StakingMainState,
    onNavigateBack: () -> Unit,
    onOpenHistory: () -> Unit,
    onOpenStakedList: () -> Unit,
    onStake: () -> Unit,
    onOfferClick: (String) -> Unit,
    onOpenOffers: () -> Unit,
) {
    // data is nullable, so every read below goes through safe calls, falling back to nulls for
    // formatAmount, empty strings, 0f or placeholder rows.
    val data = stakingState.data

    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background, RectangleShape)
            .fillMaxSize()
    ) {
        // The history icon sits in the actions slot and is drawn with the tint the toolbar passes
        // in, keeping it in the toolbar's colour.
        Toolbar(
            modifier = Modifier.padding(end = ScreenHorizontalPadding),
            size = ButtonSize.SMALL,
            containerColor = LocalAppColors.current.surface,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onNavigateBack,
            actions = { _, tint ->
                TintedIcon(
                    modifier = Modifier.appClickable(onClick = onOpenHistory),
                    icon = R.drawable.ic_reports,
                    tint = tint,
                )
            },
            title = UiText.resource(R.string.components_control_main_staking),
            titleColor = LocalAppColors.current.textPrimary,
        )

        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            // Same surface colour as the toolbar, with only the bottom corners rounded, so the
            // balance block continues the toolbar area.
            Column(
                modifier = Modifier
                    .background(
                        LocalAppColors.current.surface,
                        RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                    )
                    .padding(horizontal = ScreenHorizontalPadding)
            ) {
                BalanceHeader(
                    modifier = Modifier.padding(top = 20.dp),
                    isLoading = stakingState.isLoading,
                    titleRes = R.string.my_holdings,
                    amount = formatAmount(data?.summary?.totalAmount, data?.summary?.currency),
                )

                // Label and amount are joined into one string; the shimmer is shown while
                // isLoading, sized 344dp wide and 20sp converted to dp high.
                Text(
                    text = StringResources.stringResource(R.string.cumulative_rewards) + " " +
                        formatAmount(data?.summary?.totalRewards, data?.summary?.currency),
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .shimmer(
                            isVisible = stakingState.isLoading,
                            cornerRadius = 8.dp,
                            height = textUnitToDp(20.sp),
                            width = 344.dp,
                        ),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.body,
                )

                AppButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 24.dp),
                    text = UiText.resource(R.string.components_staking_stake),
                    onClick = onStake,
                )
            }

            // The header's action is passed only when stakings has at least one entry; for a null
            // or empty list onActionClick is null.
            SectionHeader(
                modifier = Modifier
                    .padding(horizontal = ScreenHorizontalPadding)
                    .padding(top = 28.dp),
                title = UiText.resource(R.string.ui_label_staked),
                onActionClick = if (!data?.summary?.stakings.isNullOrEmpty()) onOpenStakedList else null,
            )

            Spacer(Modifier.height(14.dp))

            StakedCoinsCard(
                modifier = Modifier
                    .padding(horizontal = ScreenHorizontalPadding)
                    .cardShadow(0.05f),
                isLoading = stakingState.isLoading,
                countText = UiText.resource(
                    R.string.components_staking_coins,
                    stakingState.stakedCoinsCount.toString(),
                ),
                countColor = if (stakingState.stakedCoinsCount == 0) {
                    LocalAppColors.current.textTertiary
                } else {
                    LocalAppColors.current.textPrimary
                },
                stakings = data?.summary?.stakings,
                onClick = onOpenStakedList,
            )

            // Here only null is checked, so an empty offers list still gets the header action.
            SectionHeader(
                modifier = Modifier
                    .padding(horizontal = ScreenHorizontalPadding)
                    .padding(top = 28.dp),
                title = UiText.resource(R.string.offers),
                onActionClick = if (data?.offers != null) onOpenOffers else null,
            )

            Spacer(Modifier.height(14.dp))

            val offers = data?.offers
            if (offers != null) {
                // take(3) caps the rows and returns fewer for short lists, e.g. two offers give
                // two rows; null imageUrl and title become empty strings, null progress becomes
                // 0f.
                offers.take(3).forEach { offer ->
                    OfferItem(
                        modifier = Modifier
                            .padding(horizontal = ScreenHorizontalPadding)
                            .padding(bottom = 12.dp),
                        id = offer.id,
                        imageUrl = offer.imageUrl ?: "",
                        title = offer.title ?: "",
                        progress = offer.progress ?: 0f,
                        onClick = remember(onOfferClick, offer) { { onOfferClick(offer.id) } },
                    )
                }
            } else {
                // Offers are not loaded yet: show three placeholder rows
                repeat(3) {
                    OfferItemPlaceholder(
                        modifier = Modifier
                            .padding(horizontal = ScreenHorizontalPadding)
                            .padding(bottom = 12.dp),
                        isLoading = true,
                        horizontalPadding = ScreenHorizontalPadding,
                    )
                }
            }
        }

        Spacer(Modifier.height(ScreenHorizontalPadding))
    }
}
