/*
 * Renders the account overview screen, a collapsing header with total funds above a scrolling
 * column of balance, wallet shortcuts and hint cards. OverviewRoute gets the Hilt view model and
 * collects its uiState. It emits a view-entered event once and passes the view model's navigation
 * events to the navigator. It wraps OverviewContent in pull-to-refresh. OverviewContent holds no
 * data of its own apart from header and scroll state: everything it shows comes from
 * OverviewState, and every tap goes out through a callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * Icon button that ignores clicks while enabled is false. The color named background is passed to
 * DrawableIcon as its third argument, and the header supplies its content color here.
 */
@Composable
fun ClickableBadge(
    background: Color,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The IconButton itself is never disabled, so it still takes touches and shows feedback. Only
    // the onClick call is skipped.
    IconButton(
        onClick = { if (enabled) onClick() },
        modifier = Modifier.size(40.dp)
    ) {
        DrawableIcon(Modifier.size(24.dp), R.drawable.ic_balance_report, background)
    }
}

/**
 * Bell icon with an optional text badge at its top-end corner, gated by enabled in the same way as
 * ClickableBadge.
 */
@Composable
fun NotificationRow(
    tint: Color,
    enabled: Boolean,
    onNotificationClick: () -> Unit,
    badgeText: String?,
) {
    // TopEnd alignment stacks the badge Text over the button's upper right corner instead of
    // placing it beside the button.
    Box(
        modifier = Modifier.padding(end = 16.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        IconButton(
            onClick = { if (enabled) onNotificationClick() },
            modifier = Modifier.size(40.dp)
        ) {
            DrawableIcon(Modifier.size(24.dp), R.drawable.ic_bell, tint)
        }
        // The badge is drawn only when badgeText is non-null. The caller passes
        // state.unreadNotificationsCount directly.
        if (badgeText != null) {
            Text(
                text = badgeText,
                modifier = Modifier
                    .background(LocalAppColors.current.accent, RoundedCornerShape(25))
                    .padding(horizontal = 6.dp, vertical = 1.dp),
                color = LocalAppColors.current.onAccent,
                style = LocalAppTypography.current.caption
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OverviewRoute(
    navigator: OverviewNavigator,
) {
    val viewModel: OverviewViewModel = hiltViewModel()

    val state by viewModel.uiState.collectAsState()

    val refreshState = rememberPullToRefreshState()

    // Keyed on Unit, this runs once each time the route enters composition, not on recompositions.
    // It runs again if the route leaves composition and comes back.
    LaunchedEffect(Unit) {
        ScreenRouter.emitEvent(
            ScreenEvent.Overview.OnViewEntered
        )
    }

    // The lambda reads the delegated state at the moment an event is handled. So even a lambda
    // captured early navigates with the current kycStatusKey.
    CollectEvents(viewModel.navigationEvents) { event -> navigator.navigate(event, state.kycStatusKey) }

    // Remembering the lambda per view model gives PullToRefreshBox the same instance on every
    // recomposition.
    val onRefresh = remember(viewModel) {
        { viewModel.refresh() }
    }

    // The indicator follows state.isRefreshing from the view model. Pulling only calls refresh(),
    // and the spinner stays until the view model clears the flag.
    PullToRefreshBox(state.isRefreshing, onRefresh, state = refreshState) {
        // onAccounts and onPersonal both open the same shared personal screen.
        OverviewContent(
            state = state,
            onHideHint = { hint -> viewModel.hideOverviewHint(hint) },
            onHintClick = { hint -> viewModel.navigateByHint(hint) },
            onHeader = { navigator.openSharedSettingsHeader() },
            onBalanceReport = { navigator.openBalanceReport() },
            onNotifications = { navigator.openNotifications() },
            onChangeCurrency = { navigator.openCurrencySelect() },
            onAccounts = { navigator.openSharedPersonal() },
            onPersonal = { navigator.openSharedPersonal() },
            onBusiness = { navigator.openSharedBusiness() },
            onP2P = { navigator.openSharedP2p() },
            onTradingOverview = { navigator.openSharedTrade() },
            onDebugSettings = { navigator.openDevOptions() },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OverviewContent(
    state: OverviewState,
    onHideHint: (OverviewHint) -> Unit,
    onHintClick: (OverviewHint) -> Unit,
    onHeader: () -> Unit,
    onBalanceReport: () -> Unit,
    onNotifications: () -> Unit,
    onChangeCurrency: () -> Unit,
    onAccounts: () -> Unit,
    onPersonal: () -> Unit,
    onBusiness: () -> Unit,
    onP2P: () -> Unit,
    onTradingOverview: () -> Unit,
    onDebugSettings: () -> Unit,
) {
    val headerState = rememberTopAppBarState()
    // The nestedScroll connection sits on the outer Column, an ancestor of the scrolling inner
    // Column. Scrolling the content up therefore collapses the header until only the toolbar
    // remains.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(headerState)
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .background(colors.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .fillMaxSize()
    ) {
        val label = UiText.resource(R.string.overview_total_funds)
        val currencyCode = state.currencyCode
        // Without a currency code, formatAmount receives a null symbol along with a balance that
        // may itself be null.
        val symbol = if (currencyCode != null) currencySymbol(currencyCode) else null
        val balance = state.totalBalance
        val formattedBalance = formatAmount(balance, symbol)
        val value = UiText.Str(formattedBalance)
        val kycVerified = state.isKycEnabled
        val twoStepAuthEnabled = state.twoFaEnabled
        val convertedBalance = state.convertedBalance
        // The header shows a loading state until all balance data has arrived
        val isDataMissing =
            balance == null || convertedBalance == null || twoStepAuthEnabled == null || kycVerified == null

        // Both action icons share the enabled flag and content color the header passes in.
        // Whenever the header reports enabled as false, taps on both are ignored.
        CollapsingHeader(
            collapsible = true,
            containerColor = colors.surface,
            scrolledContainerColor = colors.surface,
            toolbarHeight = 40.dp,
            onTitleClick = onHeader,
            title = state.headerTitle,
            actions = { enabled, contentColor ->
                ClickableBadge(contentColor, enabled, onBalanceReport)
                NotificationRow(contentColor, enabled, onNotifications, state.unreadNotificationsCount)
            },
            isLoading = isDataMissing,
            label = label,
            value = value,
            bottomSpacing = 0.dp,
            scrollBehavior = scrollBehavior,
            state = headerState,
            expanded = true,
        )

        // Only this inner column scrolls. The 28dp spacing applies between every child, including
        // the final Spacer.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(28.dp)
        ) {
            // This section loads on state.isLoading, while the header loads on isDataMissing, so
            // the two can show different loading states at once.
            AvailableBalance(
                Modifier.padding(top = 8.dp),
                R.string.components_control_main_available_balance,
                state.isLoading,
                state.currencyCode,
                state.totalBalance,
                if (convertedBalance != null) UiText.Str(convertedBalance) else null,
                onChangeCurrency,
            ) {
                // Safe calls pass null for any wallet model that is absent, so OverviewActions
                // gets null equivalents rather than failing.
                OverviewActions(
                    null,
                    state.isLoading,
                    state.totalBalance,
                    state.userWalletModel?.walletBalanceEquivalent,
                    state.merchantWalletModel?.merchantBalanceEquivalent,
                    state.p2pWalletModel?.p2pWalletBalanceEquivalent,
                    state.tradeWalletModel?.tradeWalletBalanceEquivalent,
                    onPersonal,
                    onAccounts,
                    onBusiness,
                    onP2P,
                    onTradingOverview,
                )
            }

            val hints = state.hints
            // Placeholders appear only while there are no hints and data is still pending. If
            // hints are empty, isLoading is false and all four header values are non-null, neither
            // branch runs and no row is drawn.
            if (hints.isEmpty() && (state.isLoading || isDataMissing)) {
                // Placeholders while the hints cannot be shown yet
                val scrollState = rememberScrollState()
                // For example, on a 360dp screen with 16dp padding each placeholder is 280dp wide.
                // Two cards plus the 16dp gap and 32dp row padding need 608dp, so the row scrolls
                // horizontally.
                val itemModifier = Modifier.width(screenWidth() - 5 * Dimens.screenPadding)
                Row(
                    modifier = Modifier
                        .horizontalScroll(scrollState)
                        .padding(horizontal = Dimens.screenPadding),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Exactly two shimmer cards are shown, whatever number of hints eventually
                    // arrives.
                    repeat(2) {
                        ShimmerCard(
                            modifier = itemModifier.fillMaxHeight(),
                            height = 96,
                            cornerRadius = Dimens.screenPadding,
                        )
                    }
                }
            } else if (hints.isNotEmpty()) {
                val scrollState = rememberScrollState()
                // A single hint gets a wider card: 360 − 48 = 312dp in the same example, which
                // with 32dp row padding fits without scrolling. Two or more use the narrower 280dp
                // width.
                val itemModifier = if (hints.size > 1) {
                    Modifier.width(screenWidth() - Dimens.screenPadding * 5)
                } else {
                    Modifier.width(screenWidth() - Dimens.screenPadding * 3)
                }
                Row(
                    modifier = Modifier
                        .horizontalScroll(scrollState)
                        .height(IntrinsicSize.Max)
                        .padding(horizontal = Dimens.screenPadding),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (index in 0 until hints.size) {
                        val hint = hints[index]
                        // The three when expressions have no else branch, so a new OverviewHint
                        // value must get an icon, title and description here before this compiles.
                        val iconRes = when (hint) {
                            OverviewHint.TWO_STEP_AUTH -> R.drawable.ic_lock_closed
                            OverviewHint.KYC_VERIFICATION -> R.drawable.ic_shield_filled
                        }
                        val titleRes = when (hint) {
                            OverviewHint.TWO_STEP_AUTH -> R.string.ui_label_two_step_auth
                            OverviewHint.KYC_VERIFICATION -> R.string.ui_label_kyc_verification
                        }
                        val descriptionRes = when (hint) {
                            OverviewHint.TWO_STEP_AUTH -> R.string.ui_label_two_step_auth_description
                            OverviewHint.KYC_VERIFICATION -> R.string.ui_label_kyc_verification_description
                        }
                        // The click and hide lambdas capture this iteration's hint, so each card
                        // reports its own hint to the view model.
                        HintCard(
                            itemModifier.fillMaxHeight(),
                            iconRes,
                            colors.primary,
                            colors.secondaryContainer,
                            Color.Transparent,
                            UiText.resource(titleRes),
                            null,
                            UiText.resource(descriptionRes),
                            null,
                            0f,
                            { onHintClick(hint) },
                            { onHideHint(hint) },
                            2,
                            Alignment.Top,
                            false,
                        )
                    }
                }
            }

            // Because of spacedBy, this spacer adds 28dp plus the screen padding below the last
            // section.
            Spacer(Modifier.height(Dimens.screenPadding))
        }
    }
}
