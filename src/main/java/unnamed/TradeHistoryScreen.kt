/*
 * Draws the trade account screen inside pull-to-refresh: a top bar with the formatted balance, a
 * balance card with deposit and withdraw actions, an optional holdings section and an optional
 * recent-activity list. TradeHistoryScreen feeds TradingOverviewViewModel's state and handlers
 * into the stateless TradeHistoryContent. Navigation starts in two places: effects collected by
 * HandleEffects, and the back tap, which calls the navigator directly.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * Gets its view model from the component and turns one-shot effects into navigator calls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TradeHistoryScreen(navigator: TradingOverviewNavigator) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so recomposition
    // reuses the same view model.
    val viewModel: TradingOverviewViewModel = hiltViewModel()
    // Each new uiState emission recomposes the readers of uiState below.
    val uiState by viewModel.uiState.collectAsState()

    // The when covers all three effects, so a new effect type must get its own branch here.
    HandleEffects(viewModel.effectFlow) { effect ->
        when (effect) {
            // Deposit is a singleton matched by equality, while Send and Assets carry a screen
            // that is passed on to the navigator.
            TradingOverviewEffect.Deposit -> navigator.navigateToDeposit()
            is TradingOverviewEffect.Send -> navigator.navigateToWithdrawal(effect.screen)
            is TradingOverviewEffect.Assets -> navigator.navigateToAssets(effect.screen)
        }
    }
    // The indicator follows uiState.isRefreshing, not the gesture, so it stays visible until the
    // view model clears that flag after refresh.
    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = viewModel::refresh
    ) {
        // Deposit maps to handleNavigateToTransfer and withdraw maps to handleNavigateToSend, so
        // the button names and handler names differ.
        TradeHistoryContent(
            currencyState = uiState,
            onDepositClick = viewModel::handleNavigateToTransfer,
            onWithdrawClick = viewModel::handleNavigateToSend,
            onAssetsClick = viewModel::handleNavigateToAssets,
            onBackClick = navigator::navigateBack,
        )
    }
}

/**
 * Takes plain state and callbacks with no view model, so it can be composed on its own with fixed
 * data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TradeHistoryContent(
    currencyState: WalletState,
    onDepositClick: () -> Unit,
    onWithdrawClick: () -> Unit,
    onAssetsClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The bar state is remembered across recompositions, and the outer nestedScroll lets the
    // pinned bar react when the inner column scrolls.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background, RectangleShape)
            .fillMaxWidth()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        // The subtitle formats balance and currency code even before either has loaded.
        TopBar(
            UiText.resource(R.string.trade_title),
            null,
            UiText.Str(formatAmount(currencyState.balance, currencyState.currencyCode)),
            0,
            onBackClick,
            scrollBehavior
        )

        // Only this inner column scrolls, which keeps the top bar outside the scrolled content,
        // and its children are spaced 28dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(28.dp)
        ) {
            // Shows loading until code and balance are both non-null; BalanceActions uses the same
            // test so both leave loading together.
            AvailableBalance(
                Modifier.padding(top = 8.dp),
                R.string.trade_balance,
                currencyState.currencyCode == null || currencyState.balance == null,
                currencyState.currencyCode,
                currencyState.balance,
                null,
                {}
            ) {
                // BalanceActions is passed as the trailing content of AvailableBalance, so it is
                // drawn inside the balance card.
                BalanceActions(
                    modifier = Modifier.padding(top = 20.dp),
                    isLoading = currencyState.currencyCode == null || currencyState.balance == null,
                    onDeposit = onDepositClick,
                    onWithdraw = onWithdrawClick,
                )
            }

            // Copying into a local lets the null check smart-cast, which a property of another
            // class would not allow.
            val assets = currencyState.assets
            // A null holdings list and an empty one both hide the section.
            if (assets != null && assets.items.isNotEmpty()) {
                // Tapping the section header calls onAssetsClick, which leads to the Assets
                // effect.
                Section(title = UiText.resource(R.string.trade_balances), onClick = onAssetsClick) {
                    PersonalAssets(assets)
                }
            }

            // The trade account's recent activity; null and empty both skip the section.
            val activity = currencyState.recentActivity
            // The isNullOrEmpty contract smart-casts activity to non-null for the forEach below.
            if (!activity.isNullOrEmpty()) {
                Section(title = UiText.resource(R.string.trade_activity)) {
                    // Rows sit in a plain scrolling Column, not a lazy list, so every transaction
                    // is composed at once; each row is 68dp tall and its click does nothing.
                    activity.forEach { transaction ->
                        TransactionItem(
                            Modifier
                                .height(68.dp)
                                .padding(horizontal = HorizontalPadding),
                            transaction,
                            {}
                        )
                    }
                }
            }

            // Bottom padding on an empty Spacer gives it a height of SmallSpacing, which is added
            // after the 28dp gap.
            Spacer(modifier = Modifier.padding(bottom = Dimens.SmallSpacing))
        }
    }
}
