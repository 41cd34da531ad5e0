package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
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
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import com.belvirel.bundle.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BusinessRoute(
    navigation: BusinessNavigator,
) {
    // Hilt supplies the view model scoped to the current ViewModelStoreOwner, so the same instance
    // and its state survive recomposition and configuration changes.
    val viewModel = hiltViewModel<BusinessViewModel>()

    // Both flows are collected as Compose state, so every new emission of the UI state or the
    // wallets pager recomposes this route and everything below it.
    val uiState by viewModel.uiState.collectAsState()
    val walletsPager by viewModel.wallets.collectAsState()

    // In this screen the view model holds no reference to the navigator, so any navigation caused
    // by actions sent to it, such as deposit, withdraw or a transaction click, can only reach the
    // navigator as an event collected here.
    CollectEvents(viewModel.events) { event -> navigation.handle(event) }

    // Keyed on Unit, the effect runs once when the route enters composition and not on
    // recomposition; it runs again only if the route leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.onEvent(ScreenAction.ScreenStarted)
    }

    // The indicator follows uiState.isRefreshing alone, so after RefreshPulled the view model must
    // clear that flag or the spinner stays visible.
    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = { viewModel.onEvent(ScreenAction.RefreshPulled) },
    ) {
        // Callbacks are split: plain navigation goes straight to the navigator, while deposit,
        // withdraw and transaction clicks go through the view model first.
        BusinessContent(
            state = uiState,
            items = walletsPager,
            onMerchantClick = { merchant -> navigation.navigateToMerchant(merchant) },
            onChangeCurrency = navigation::navigateToChangeCurrency,
            onOpenMerchants = navigation::navigateToMerchants,
            onOpenAssets = { type -> navigation.navigateToAssets(type) },
            onDeposit = { viewModel.onEvent(ScreenAction.OpenTransferClicked) },
            onWithdraw = { viewModel.onEvent(ScreenAction.OpenSendClicked) },
            onAddMerchant = { navigation.navigateToCreateMerchant() },
            onBack = navigation::navigateBack,
            onTransactionClick = { transaction -> viewModel.onEvent(ScreenAction.TransactionClicked(transaction)) },
            onOpenAllTransactions = { navigation.navigateToTransactionHistory() },
        )
    }

    // The sheet is shown while showProgress is set. Dismissal goes through
    // ScreenAction.TransactionDetailsDialogDismissed, so the view model owns whether it stays open.
    if (uiState.showProgress) {
        TransactionDetailsSheet(
            uiState.transaction,
            { viewModel.onEvent(ScreenAction.TransactionDetailsDialogDismissed) },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BusinessContent(
    state: BusinessState,
    items: PaginationState<AssetItem>,
    onMerchantClick: (MerchantModel) -> Unit,
    onChangeCurrency: () -> Unit,
    onOpenMerchants: () -> Unit,
    onOpenAssets: (String) -> Unit,
    onDeposit: () -> Unit,
    onWithdraw: () -> Unit,
    onAddMerchant: () -> Unit,
    onBack: () -> Unit,
    onTransactionClick: (WalletTransactionUiModel) -> Unit,
    onOpenAllTransactions: () -> Unit,
) {
    // The nestedScroll modifier on the outer column routes scroll from the inner verticalScroll to
    // this behavior, so the top bar can react to content scrolling while staying pinned.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        val currency = state.currency

        // The subtitle formats state.balance with state.currency even before they are loaded, so
        // formatAmount receives whatever nulls the state still holds.
        TopBar(
            UiText.resource(R.string.business),
            null,
            UiText.Str(formatAmount(state.balance, currency)),
            0,
            onBack,
            scrollBehavior,
        )

        // Only this inner column scrolls, with a fixed 28 dp gap between the balance and each
        // section below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(28.dp),
        ) {
            // The balance is shown as loading until amount, converted amount and currency are known
            val isBalanceLoading = state.balance == null || state.convertedBalance == null || currency == null

            AvailableBalance(
                modifier = Modifier.padding(top = 8.dp),
                titleRes = R.string.balance,
                isLoading = isBalanceLoading,
                currencyCode = currency,
                totalBalance = state.balance,
                convertedBalance = state.convertedBalance?.let { UiText.Str(it) },
                onChangeCurrency = onChangeCurrency,
            ) {
                val actionsCurrency = state.currency
                // The loading condition repeats isBalanceLoading with a second read of
                // state.currency, so a change to one condition has to be copied to the other to
                // keep the buttons and the balance in step.
                BalanceActions(
                    modifier = Modifier.padding(top = 20.dp),
                    isLoading = state.balance == null || state.convertedBalance == null || actionsCurrency == null,
                    onDeposit = onDeposit,
                    onWithdraw = onWithdraw,
                )
            }

            // Merchants
            val merchants = state.merchants
            // The merchant list also waits for the assets pager: during a pull to refresh,
            // merchants that are already loaded are swapped for the placeholder until
            // items.isRefreshing turns false.
            if (merchants != null && !items.isRefreshing) {
                if (merchants.isNotEmpty()) {
                    Section(
                        title = UiText.resource(R.string.business_list_of_merchants),
                        onClick = onOpenMerchants,
                    ) {
                        // Only the first five merchants are shown; with eight merchants, three are
                        // reachable only through onOpenMerchants. Keying by id keeps each item's
                        // composition tied to its merchant when the list order changes.
                        merchants.take(5).fastForEach { merchant ->
                            key(merchant.id) {
                                MerchantItem(
                                    merchant = merchant,
                                    onClick = { onMerchantClick(merchant) },
                                )
                            }
                        }
                    }
                } else {
                    // An empty but loaded merchant list shows the header and an add button wired
                    // to onAddMerchant instead of a section.
                    Column(
                        modifier = Modifier.padding(horizontal = HorizontalPadding),
                    ) {
                        SectionHeader(
                            title = UiText.resource(R.string.business_list_of_merchants),
                            onActionClick = onOpenMerchants,
                        )
                        Spacer(Modifier.height(14.dp))
                        AddItemButton(
                            iconSize = 24.dp,
                            horizontalPadding = HorizontalPadding,
                            height = 38.dp,
                            onClick = onAddMerchant,
                            style = ButtonStyle.FLAT,
                        )
                    }
                }
            } else {
                // Without an onClick the placeholder section offers no way to open the full
                // merchant list while loading.
                Section(
                    title = UiText.resource(R.string.business_list_of_merchants),
                ) {
                    AssetsPlaceholder()
                }
            }

            // The placeholder shows only while nothing is loaded yet; items that are already
            // loaded stay visible during a refresh, and an empty pager that is not loading leaves
            // out the assets section entirely.
            if (items.items.isEmpty() && (items.isRefreshing || items.isLoading)) {
                Section(
                    title = UiText.resource(R.string.personal_assets),
                ) {
                    AssetsPlaceholder()
                }
            } else if (items.items.isNotEmpty()) {
                Section(
                    title = UiText.resource(R.string.personal_assets),
                    onClick = { onOpenAssets(AccountType.BUSINESS.value) },
                ) {
                    // The copy keeps the pager's other fields and trims only the list, so with
                    // twelve assets PersonalAssets renders five.
                    PersonalAssets(items.copy(items = items.items.take(5)))
                }
            }

            val transactions = state.transactions

            // A loaded but empty list renders no section at all, unlike merchants; a non-empty
            // list is shown in full with no limit on count.
            if (transactions != null && transactions.isNotEmpty()) {
                Section(
                    modifier = Modifier.padding(bottom = HorizontalPadding),
                    title = UiText.resource(R.string.personal_last_transactions),
                    onClick = onOpenAllTransactions,
                ) {
                    transactions.fastForEach { item ->
                        key(item) {
                            // Each row is keyed by the whole transaction model, so its identity
                            // follows the model's equality rather than an id, and rows get a fixed
                            // 68 dp height.
                            TransactionItem(
                                Modifier
                                    .height(68.dp)
                                    .padding(horizontal = HorizontalPadding),
                                item,
                                { onTransactionClick(item) },
                            )
                        }
                    }
                }
            } else if (transactions == null) {
                // A null list means not loaded yet, which is the only case that shows the
                // transactions placeholder.
                Section(
                    title = UiText.resource(R.string.personal_last_transactions),
                ) {
                    TransactionsPlaceholder()
                }
            }
        }
    }
}
