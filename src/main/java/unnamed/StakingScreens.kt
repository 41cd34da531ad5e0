/*
 * Compose UI for one staked coin: a summary card, a paged stake history, and the unstake and claim
 * actions. StakingScreen gets the view model, starts the coin-info load, forwards the view model's
 * events to the view, and passes state snapshots and callbacks to StakingContent. StakingContent
 * holds only the confirm dialog's visibility. It lays out a toolbar over a pull-to-refresh
 * paginated list whose header is the summary plus a section title. Tapping a history row turns
 * that row and the current coin state into a details-screen argument through stakedCoinDetails.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen

/**
 * Section title drawn in the list header under the summary card. The 28dp top padding separates it
 * from the card's rounded bottom edge.
 */
@Composable
fun StakeHistoryHeader() {
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.SmallSpacing)
            .padding(top = 28.dp, bottom = Dimens.SmallSpacing),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val title = StringResources.stringResource(R.string.components_staking_stake_history)
        Text(
            text = title,
            style = ThemeHost.contextLocal.current.sectionTitle,
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary
        )
    }
}

/**
 * Stateless summary card. Every string is built from uiState.coinInfo, and both buttons are
 * disabled while uiState.isLoading is true. The unstake callback is invoked directly, so any
 * confirmation step belongs to the caller.
 */
@Composable
fun StakingSummary(uiState: StakedCoinInfoState, onUnstakeAll: () -> Unit, onClaimRewards: () -> Unit) {
    val background = ThemeHost.systemBarsStyleLocal.current.surface
    Column(
        modifier = Modifier
            .background(background, RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
            .padding(horizontal = Dimens.SmallSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        val coinInfo = uiState.coinInfo
        val holdings = coinInfo?.holdings?.let { StringUtils.formatDecimals(0, it) } ?: ""
        val info = uiState.coinInfo
        val currency = info?.currency
        // With no coin info, both parts are empty, so the amount shown is a single space.
        val holdingsText = holdings + " " + (currency ?: "")
        BalanceHeader(
            modifier = Modifier.padding(top = 20.dp),
            isLoading = uiState.isLoading,
            titleRes = R.string.holdings,
            amount = holdingsText
        )
        // The shimmer is driven by the same loading flag as the balance header, so the rewards
        // line and the holdings line show their placeholders together.
        val rewardsModifier = Modifier
            .padding(top = 2.dp)
            .shimmer(uiState.isLoading, 8.dp, 200.dp, 20.dp)
        val rewardsLabel = StringResources.stringResource(R.string.cumulative_rewards)
        val rewards = info?.rewards ?: ""
        val rewardsCurrency = info?.currency ?: ""
        // Rewards are shown as the raw string, without the decimal formatting applied to holdings.
        // With rewards "2" and currency "ABC", the text reads "<label> 2 ABC". With no coin info,
        // the label is followed by two spaces.
        val rewardsText = rewardsLabel + " " + rewards + " " + rewardsCurrency
        val rewardsStyle = ThemeHost.contextLocal.current.bodySmall
        Text(
            text = rewardsText,
            modifier = rewardsModifier,
            color = ThemeHost.systemBarsStyleLocal.current.textSecondary,
            style = rewardsStyle
        )
        // The button is disabled only while loading or when the raw holdings string is exactly
        // "0". A missing coin info makes that comparison false, so the button is enabled once
        // loading ends.
        AppButton(
            modifier = Modifier.fillMaxWidth(1.0f).padding(top = 20.dp),
            text = UiText.resource(R.string.components_staking_unstake_all),
            enabled = !(info?.holdings == "0") && !uiState.isLoading,
            onClick = onUnstakeAll
        )
        // Missing rewards count as 0.0, so claiming is allowed only when the parsed rewards exceed
        // zero and no load is in progress.
        AppButton(
            modifier = Modifier.fillMaxWidth(1.0f).padding(top = 12.dp, bottom = 24.dp),
            text = UiText.resource(R.string.components_staking_claim_rewards, ""),
            style = ButtonStyle.Secondary,
            enabled = (info?.rewards?.toDouble() ?: 0.0) > 0.0 && !uiState.isLoading,
            onClick = onClaimRewards
        )
    }
}

@Composable
fun StakingScreen(view: StakedCoinDetailsView) {
    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
    // reuse the same view model.
    val vm: StakedCoinInfoViewModel = hiltViewModel()
    val screenState = vm.uiState.collectAsState()
    val historyState = vm.pagedItems.collectAsState()
    val listState = rememberLazyListState()
    // Keyed on Unit, this runs once when the screen enters composition, not on each recomposition.
    // It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) { vm.loadCoinInfo(view) }
    // collect suspends for as long as the flow is open, so it has its own effect rather than
    // following the load call. It is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) { vm.events.collect { event -> view.handleEffect(event) } }
    // onItemClick reads screenState.value when the row is tapped. The currency and wallet passed
    // to the details screen are therefore the ones current at tap time, not at composition.
    StakingContent(
        uiState = screenState.value,
        historyItems = historyState.value,
        onRefresh = { vm.refresh() },
        onLoadMore = { vm.pagination.reset() },
        onBack = view::navigateBack,
        onUnstakeAll = { vm.unstakeAll() },
        onClaimRewards = { vm.claimRewards() },
        onItemClick = { item -> view.showStakedCoinDetails(stakedCoinDetails(item, screenState.value)) },
        state = listState
    )
}

/**
 * All data and actions come in as parameters, and the list state is hoisted to the caller. The
 * only local state is the confirm dialog's visibility.
 */
@Composable
fun StakingContent(
    uiState: StakedCoinInfoState,
    historyItems: PaginationState<StakingTransactionUiModel>,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onBack: () -> Unit,
    onUnstakeAll: () -> Unit,
    onClaimRewards: () -> Unit,
    onItemClick: (StakingTransactionUiModel) -> Unit,
    state: LazyListState
) {
    // Confirmation asked before unstaking everything; the returned state controls its visibility
    val unstakeModalVisible = remember { mutableStateOf(false) }
    // Shared by dismissal and confirmation, so the dialog closes either way. On confirm, the
    // unstake request is sent before the dialog is hidden.
    val hide = { unstakeModalVisible.value = false }
    ConfirmationDialog(
        visible = unstakeModalVisible.value,
        titleRes = R.string.unstake,
        messageRes = R.string.sure_to_unstake_all,
        onDismiss = hide,
        onConfirm = {
            onUnstakeAll()
            hide()
        }
    )
    Column(
        modifier = Modifier
            .fillMaxSize(1.0f)
            .background(ThemeHost.systemBarsStyleLocal.current.background, RectangleShape),
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            titleColor = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            size = ButtonSize.SMALL,
            containerColor = ThemeHost.systemBarsStyleLocal.current.surface,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack
        )
        // The summary's unstake callback only shows the confirmation sheet; the unstake request is
        // sent only from that sheet's confirm action, which also hides it. Every history row uses
        // the coin's name as its title and the coin's currency after the row amount.
        // Pulling the list down reloads the coin's info and its history.
        PullRefreshContainer(refreshing = historyItems.isRefreshing, onRefresh = onRefresh) {
        // The header lambda holds the summary and the section title above the rows. Each row's
        // amount uses the same decimal formatting as the holdings. A null amount or date becomes
        // empty text, and a 16dp spacer follows every row. The empty-case lambda draws nothing.
        PaginatedList(
            modifier = Modifier.fillMaxSize(1.0f),
            listState = state,
            paginationState = historyItems,
            onLoadMore = onLoadMore,
            header = {
                StakingSummary(uiState, { unstakeModalVisible.value = true }, onClaimRewards)
                StakeHistoryHeader()
            },
            loadingItem = { StakingLoadingPlaceholders() },
            itemContent = { _, item ->
                val rowModifier = Modifier.padding(horizontal = Dimens.SmallSpacing)
                val coinInfo = uiState.coinInfo
                val title = coinInfo?.name ?: ""
                val amount = item.amount?.let { StringUtils.formatDecimals(0, it) } ?: ""
                val amountText = amount + " " + (uiState.coinInfo?.currency ?: "")
                val date = item.date ?: ""
                StakeHistoryRow(
                    modifier = rowModifier,
                    title = title,
                    amount = amountText,
                    date = date,
                    status = item.status,
                    onClick = { onItemClick(item) }
                )
                Spacer(modifier = Modifier.height(16.dp))
            },
            emptyContent = {}
        )
        }
    }
}

/**
 * Three fixed 56dp shimmer boxes stand in for history rows while the paged list reports that it is
 * loading.
 */
@Composable
fun StakingLoadingPlaceholders() {
    Column(
        modifier = Modifier.padding(horizontal = Dimens.SmallSpacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.SmallSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The count is fixed at three, whatever the page size.
        for (i in 0 until 3) {
            ShimmerBox(modifier = Modifier.fillMaxWidth(1.0f).height(56.dp))
        }
    }
}

/**
 * A history row's transaction as the details screen takes it, with the coin's currency and the
 * coin's personal wallet (which an unstake names).
 */
fun stakedCoinDetails(item: StakingTransactionUiModel, uiState: StakedCoinInfoState): Screen.StakedCoinDetails =
    Screen.StakedCoinDetails(
        uuid = item.uuId,
        amount = item.amount,
        date = item.date,
        launch = item.launch,
        unstakingAvailableDate = item.unstakingAvailableDate,
        canUnstake = item.canUnstake,
        isRewardClaimAvailable = item.isRewardClaimAvailable,
        status = item.status?.name,
        currencyCode = uiState.coinInfo?.currency,
        userWalletUuid = uiState.userWalletUuid,
    )
