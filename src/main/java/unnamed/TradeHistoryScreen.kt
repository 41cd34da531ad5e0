package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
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
 * Gets its view model from Hilt and turns one-shot effects into navigator calls.
 */
@Composable
fun TradeHistoryScreen(navigator: TradingOverviewNavigator) {
    val viewModel: TradingOverviewViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    val pullToRefreshState = rememberPullToRefreshState()
    val currencyFormat = LocalCurrencyFormat.current

    // The when covers all four effects, so a new effect type must get its own branch here.
    HandleEffects(viewModel.effect) { effect ->
        when (effect) {
            is TradingOverviewEffect.ToOrder.OpenHtml -> navigator.navigateToHtml(effect.create())
            is TradingOverviewEffect.ToOrder.OpenDeposit -> navigator.navigateToDeposit(effect.create())
            is TradingOverviewEffect.ToOrder.OpenWithdraw -> navigator.navigateToWithdraw(effect.create())
            TradingOverviewEffect.ToOrder.OpenDepositModal -> navigator.navigateToDepositModal()
        }
    }
    // The refresh indicator follows uiState.isRefreshing, not the gesture, so it stays up until
    // the view model clears that flag.
    ResourceContent(
        state = pullToRefreshState,
        isRefreshing = uiState.isRefreshing,
        onRefresh = viewModel::refresh
    ) {
        TradeHistoryContent(
            currencyState = uiState,
            onBalanceClick = navigator::navigateToChangeCurrency,
            onDepositClick = viewModel::handleNavigateToTransfer,
            onWithdrawClick = viewModel::handleNavigateToSend,
            onTransferClick = { navigator.navigateToTransfer() },
            onOrderClick = { navigator.navigateToOrderDetails() },
            onOpenAllOrdersClick = { navigator.navigateToOpenOrders() },
            onOpenHistoryClick = { currencyFormat.openOrdersHistory(uiState.currencySymbol, uiState.currencyCode) },
            onBackClick = navigator::navigateBack,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TradeHistoryContent(
    currencyState: WalletState,
    onBalanceClick: () -> Unit,
    onDepositClick: () -> Unit,
    onWithdrawClick: () -> Unit,
    onTransferClick: () -> Unit,
    onOrderClick: () -> Unit,
    onOpenAllOrdersClick: () -> Unit,
    onOpenHistoryClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Pinned behaviour keeps the bar in place; the outer nestedScroll lets the inner
    // verticalScroll report scrolling to it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background, RectangleShape)
            .fillMaxWidth()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        TradeTopBar(
            title = UiText.resource(R.string.trade_title),
            subtitle = UiText.Str(
                TextUtils2.formatPrice(
                    currencyState.currencySymbol,
                    currencyState.balance
                )
            ),
            onBackClick = onBackClick,
            scrollBehavior = scrollBehavior
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(28.dp)
        ) {
            // Shows loading until code, symbol and balance are all non-null; BalanceActions uses
            // the same test so both leave loading together.
            BalanceCard(
                modifier = Modifier.padding(top = 8.dp),
                title = R.string.trade_balance,
                isLoading = currencyState.currencyCode == null || currencyState.currencySymbol == null || currencyState.balance == null,
                balance = currencyState.balance,
                currencySymbol = currencyState.currencySymbol,
                exchangedUsd = currencyState.currencyCode?.let { UiText.Str(it) },
                onSwapClick = onBalanceClick
            ) {
                BalanceActions(
                    modifier = Modifier.padding(top = 20.dp),
                    isLoading = currencyState.currencyCode == null || currencyState.currencySymbol == null || currencyState.balance == null,
                    onDepositClick = onDepositClick,
                    onWithdrawClick = onWithdrawClick,
                    onTransferClick = onTransferClick
                )
            }

            // The fees section needs those three values plus fees; if any is null, the placeholder
            // is shown instead.
            if (currencyState.currencyCode != null && currencyState.currencySymbol != null && currencyState.balance != null &&
                currencyState.fees != null) {
                // simpleProps adds one to the first and last step, e.g. steps "0" to "4" give
                // Pair("1", "5"); if either step is missing or not an integer, both halves are
                // null.
                FeesSection(
                    modifier = Modifier.padding(horizontal = Dimens.SmallSpacing),
                    stage = currencyState.nextPage(),
                    simpleProps = currencyState.fees.steps?.firstOrNull()?.step?.toIntOrNull()?.plus(1)?.toString()
                        .let { start ->
                            currencyState.fees.steps?.lastOrNull()?.step?.toIntOrNull()?.plus(1)?.toString()
                                .let { end ->
                                    if(start != null && end != null) Pair(start, end) else Pair(
                                        null,
                                        null
                                    )
                                }
                        },
                    currentLevel = currencyState.fees.steps?.size ?: 15,
                    symbol = currencyState.fees.currency.orEmpty(),
                    minAmount = currencyState.fees.minimum.orEmpty(),
                    maxAmount = currencyState.fees.maximum.orEmpty(),
                    currencySymbol = currencyState.currencySymbol.orEmpty(),
                    onOpenHistoryClick = onOpenHistoryClick,
                    onOpenAllOrdersClick = onOpenAllOrdersClick,
                    isOpenOrdersExist = !currencyState.nextPage().equals("5")
                )
            } else {
                FeesPlaceholder(modifier = Modifier.padding(horizontal = Dimens.SmallSpacing))
            }

            // Null and empty assets both skip the list.
            if (currencyState.assets?.isNotEmpty() == true) {
                OpenOrdersList(currencyState.assets == null, onOrderClick, currencyState.assets)
            }

            Spacer(modifier = Modifier.padding(bottom = Dimens.SmallSpacing))
        }
    }
}
