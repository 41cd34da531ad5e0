/*
 * Builds the personal account screen. PersonalRoute gets PersonalViewModel through Hilt, collects
 * its state and asset pagination flows, and passes view-model events on to the navigator.
 * PersonalContent holds no state of its own and takes everything as parameters, so the route
 * decides which callbacks go to the view model and which go straight to the navigator. Its layout
 * is a top bar pinned through nested scrolling, above a scrollable column with the balance and its
 * actions, the paged assets and the latest transactions. A transaction details sheet and a check
 * dialog are composed only while their state flags are set.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox

@Composable
fun PersonalRoute(navigator: PersonalNavigator) {
    val viewModel = hiltViewModel<PersonalViewModel>()
    val state by viewModel.state.collectAsState()
    val pagination by viewModel.pagingFlow.collectAsState()

    CollectEvents(viewModel.events) { navigator.onEvent(it) }

    // Keyed on Unit, so the transaction load runs once when the route enters composition, not on
    // every recomposition; it runs again only if the route leaves composition and comes back.
    LaunchedEffect(Unit) {
        val config = navigator.config as Screen.Personal
        viewModel.updateTransactions()
    }

    // Pulling down calls refresh, and the indicator stays visible for as long as the view model
    // reports isRefreshing.
    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = viewModel::refresh
    ) {
        PersonalContent(
            state = state,
            pagination = pagination,
            onBack = navigator::navigateBack,
            onStaking = viewModel::handleNavigateToStaking,
            onReceive = viewModel::handleNavigateToReceive,
            onSend = viewModel::handleNavigateToSend,
            onConvert = viewModel::handleNavigateToConvert,
            onTransfer = viewModel::handleNavigateToTransfer,
            onTradingOverview = navigator::navigateToTradingOverview,
            onChangeCurrency = navigator::navigateToChangeCurrency,
            onAssetsClick = { navigator.openAssets(Screen.Assets(it)) },
            onTransactionClick = viewModel::onTransactionClick,
            onSeeAll = { navigator.openTransactionsHistory(Screen.TransactionsHistory.DEFAULT) }
        )
    }

    // Both overlays are driven only by state: dismissing them hands control back to the view model
    // through the given callback, and nothing is hidden locally.
    if (state.isTransactionDetailsVisible) {
        TransactionDetailsSheet(state.transactionDetails, viewModel::onTransactionDetailsDismissed)
    }
    if (state.isTransactionCheckVisible) {
        TransactionCheckDialog(viewModel::dismissTransactionCheck)
    }
    // The convert or transfer choice of the actions' "more" button.
    MoreActionsMenu(LocalActionHandler.current)
}

@Composable
fun PersonalContent(
    state: PersonalState,
    pagination: PaginationState<AssetItem>,
    onBack: () -> Unit,
    onStaking: () -> Unit,
    onReceive: () -> Unit,
    onSend: () -> Unit,
    onConvert: () -> Unit,
    onTransfer: () -> Unit,
    onTradingOverview: () -> Unit,
    onChangeCurrency: () -> Unit,
    onAssetsClick: (String) -> Unit,
    onTransactionClick: (WalletTransactionUiModel) -> Unit,
    onSeeAll: () -> Unit
) {
    // The pinned behavior keeps the bar in place but lets it react to scrolling; the outer
    // Column's nestedScroll passes scroll events from the inner verticalScroll column on to it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val actionHandler = LocalActionHandler.current
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        val wallet = state.wallet
        // The bar shows the formatted balance as its subtitle; wallet may still be null here, in
        // which case formatAmount gets a null currency.
        TopBar(
            UiText.resource(R.string.personal),
            null,
            UiText.Str(formatAmount(state.balance, wallet?.currency)),
            0,
            onBack,
            scrollBehavior
        )
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
        ) {
            val balanceChange = state.balanceChange
            // The balance block shows its loading look while any of balance, balanceChange or
            // wallet is null; for example, a loaded balance with balanceChange still null is
            // treated as loading.
            AvailableBalance(
                Modifier.padding(top = 8.dp),
                R.string.balance,
                state.balance == null || balanceChange == null || wallet == null,
                wallet?.currency,
                state.balance,
                balanceChange?.let { UiText.Str(it) },
                onChangeCurrency
            ) {
                val currentWallet = state.wallet
                // Uses the same three-way null check as the enclosing balance block, so the
                // actions and the balance leave loading together; the last callback lets the
                // handler from LocalActionHandler choose between convert and transfer.
                BalanceActionsSection.renderBalanceActions(
                    Modifier.padding(top = 20.dp),
                    currentWallet?.label,
                    currentWallet?.caption,
                    currentWallet?.currency,
                    state.balance == null || state.balanceChange == null || currentWallet == null,
                    onTradingOverview,
                    onStaking,
                    onReceive,
                    onSend,
                    { actionHandler.handle(onConvert, onTransfer) }
                )
            }
            Spacer(Modifier.height(28.dp))
            // Assets are shown as loading only while the first page is still empty
            LoadingContainer(
                Modifier.height(380.dp),
                pagination.isLoading && pagination.items.isEmpty(),
                placeholder = { AssetsPlaceholder() }
            ) {
                // Tapping the section header opens the assets screen for the personal account
                // type.
                Section(
                    title = UiText.resource(R.string.personal_assets),
                    onClick = { onAssetsClick(AccountType.PERSONAL.value) }
                ) {
                    PersonalAssets(pagination)
                }
            }
            Spacer(Modifier.height(28.dp))
            val transactions = state.transactions
            // There are three cases: a non-empty list renders rows, null renders the placeholder
            // section, and an empty list renders no section at all.
            if (!transactions.isNullOrEmpty()) {
                Section(
                    modifier = Modifier.padding(bottom = HorizontalPadding),
                    title = UiText.resource(R.string.personal_last_transactions),
                    onClick = onSeeAll
                ) {
                    // fastForEach walks the list by index, and each row is keyed by its
                    // transaction value, so a row's composition state stays with its transaction
                    // when the list changes order.
                    transactions.fastForEach { transaction ->
                        key(transaction) {
                            TransactionItem(
                                Modifier
                                    .height(68.dp)
                                    .padding(horizontal = HorizontalPadding),
                                transaction,
                                { onTransactionClick(transaction) }
                            )
                        }
                    }
                }
            } else if (transactions == null) {
                // Transactions are not loaded yet
                Section(
                    title = UiText.resource(R.string.personal_last_transactions),
                    content = { TransactionsPlaceholder() }
                )
            }
        }
    }
}
