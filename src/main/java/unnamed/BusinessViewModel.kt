/*
 * Keeps the business screen's state in one state flow. The init block combines the overview and
 * user-info streams into balance, percentage and currency. Merchants and the latest transactions
 * load on demand, and wallets come from a pager. onEvent routes screen actions: starting the
 * screen loads merchants and transactions, a pull to refresh forces fresh overview and user info
 * and then refreshes the pager, and the send and transfer actions emit one-off effects. Each
 * loader writes to the state only on success, so loading and failure leave earlier values in
 * place.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The business account: its balance and share of the total from the wallets overview in the user's
 * equivalent currency, its merchants, its wallets page by page, and its last transactions.
 */
class BusinessViewModel(
    private val overviewRepository: TransferRequestInteractor,
    private val userInfoRepository: WithdrawalInteractor,
    private val walletsRepository: AssetsUseCase,
    private val merchantsRepository: WalletListCollector,
    private val transactionsRepository: WalletTypeDispatcher,
) : BaseEffectViewModel<BusinessState, ScreenAction, BusinessEffect>() {

    private val _state = MutableStateFlow(BusinessState())
    val uiState: StateFlow<BusinessState> = _state.asStateFlow()

    /** One-off navigation requests for the route's navigator. */
    val events = effectFlow

    /**
     * Each loader takes its own id from the shared counter once, at construction, so every
     * repeated load of the same list passes the same id to collectFlowWithDelay.
     */
    private val merchantsRequestId = IdGenerator.counter.getAndIncrement()
    private val transactionsRequestId = IdGenerator.counter.getAndIncrement()

    // Loads business wallets page by page and maps them to rows of the assets list.
    val walletsPager = createPagination(this) {
        // The pager's cursor arrives as it, and search is always empty. Errors pass through with
        // their value, and pages keep their metadata while each item is mapped to a row.
        when (
            val result = walletsRepository.execute(
                AssetsQuery(
                    walletType = AccountType.BUSINESS,
                    filter = AssetsFilter(cursor = it, search = ""),
                ),
            )
        ) {
            is PagingResult.Error -> PagingResult.Error(result.value)
            is PagingResult.Page -> PagingResult.Page(result.items.map(WalletItemMapper::map), result.metadata)
        }
    }
    val wallets = walletsPager.state

    init {
        // Loading and Failure are ignored, so the balance keeps its last value until the next
        // success.
        combine(
            overviewRepository.observe(Unit, FetchMode.CacheAndRefresh, null),
            userInfoRepository.observe(Unit, FetchMode.CacheAndRefresh, null),
        ) { overview, info -> overview to info }
            .onEach { (overview, info) ->
                if (overview !is Resource.ResourceState.ResourceSuccess || info !is Resource.ResourceState.ResourceSuccess) {
                    return@onEach
                }
                // When merchantWallet is null, balance and percentage are set to null rather than
                // keeping older values. For example, a percentOfTotal of 42 is shown as "42%".
                val wallet = overview.data.merchantWallet
                _state.update {
                    it.copy(
                        balance = wallet?.merchantBalanceEquivalent,
                        convertedBalance = wallet?.percentOfTotal?.let { percent -> "$percent%" },
                        currency = info.data.equivalentCurrencyCode,
                    )
                }
            }.collectFlow()
    }

    fun loadMerchants() {
        // The list use case shares one request per scope; a new load asks the server again.
        merchantsRepository.clear()
        merchantsRepository.execute(Unit, scope).onEach { resource ->
            when (resource) {
                is Resource.ResourceState.Loading -> Unit

                is Resource.ResourceState.ResourceSuccess -> {
                    val list = resource.data
                    _state.update { it.copy(merchants = list) }
                }

                is Resource.ResourceState.Failure -> Unit
            }
        }.collectFlowWithDelay(merchantsRequestId)
    }

    fun loadTransactions() {
        transactionsRepository.execute(
            GetTransactionsData(
                domain = WalletType.BUSINESS,
                request = WalletTransactionsRequest(),
            ),
            scope,
        ).onEach { resource ->
            when (resource) {
                is Resource.ResourceState.Loading -> Unit

                is Resource.ResourceState.ResourceSuccess -> {
                    val page = resource.data
                    // Only the first five transactions are kept, and a null list becomes an empty
                    // one. For example, a page of 12 shows items 1 to 5.
                    _state.update { it.copy(transactions = page.transactions?.take(5)?.map(TransactionItemMapper::map) ?: emptyList()) }
                }

                is Resource.ResourceState.Failure -> Unit
            }
        }.collectFlowWithDelay(transactionsRequestId)
    }

    fun onEvent(action: ScreenAction) {
        when (action) {
            ScreenAction.ScreenStarted -> {
                loadMerchants()
                loadTransactions()
            }

            ScreenAction.RefreshPulled -> {
                launchBlock {
                    _state.update { it.copy(isRefreshing = true) }
                    // coroutineScope returns only after both launched calls have taken their first
                    // emission. Because of this, the pager refresh and clearing isRefreshing wait
                    // for the forced re-fetches.
                    coroutineScope {
                        launch { overviewRepository.observe(Unit, FetchMode.OnlyRefresh, null).first() }
                        launch { userInfoRepository.observe(Unit, FetchMode.OnlyRefresh, null).first() }
                    }
                    walletsPager.refresh()
                    _state.update { it.copy(isRefreshing = false) }
                }
                // These reloads run outside launchBlock, so they start alongside the refresh block
                // and don't keep isRefreshing set.
                loadMerchants()
                loadTransactions()
            }

            ScreenAction.OpenSendClicked -> sendEffect(BusinessEffect.OpenStaticPayment)

            ScreenAction.OpenTransferClicked -> sendEffect(BusinessEffect.OpenTransfer)

            is ScreenAction.TransactionClicked -> {
                // Selecting a transaction stores it and turns progress on. Dismissing the details
                // dialog clears both.
                _state.update {
                    it.copy(
                        transaction = action.transaction,
                        showProgress = true,
                    )
                }
            }

            ScreenAction.TransactionDetailsDialogDismissed -> {
                _state.update {
                    it.copy(
                        transaction = null,
                        showProgress = false,
                    )
                }
            }
        }
    }
}
