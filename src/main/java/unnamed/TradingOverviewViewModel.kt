package unnamed

import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Reads the trade balance, the equivalent currency, which services are up, the first trade wallets
 * and the trade account's recent activity into one WalletState that the screen observes.
 */
internal class TradingOverviewViewModel(

    private val balancesSource: TransferRequestInteractor,
    private val tickersSource: WithdrawalInteractor,
    private val positionsSource: RequestInteractor,
    private val walletsRepository: AssetsUseCase,
    private val additionalDataSource: ApiCaller,

) : BaseEffectViewModel<WalletState, Any, TradingOverviewEffect>() {

    private val stateFlow = MutableStateFlow(WalletState())

    val uiState = stateFlow.asStateFlow()

    /**
     * Pages of trade wallets are mapped to items here; an error page keeps only its message.
     */
    private val walletsPagination = createPagination(this) { cursor ->
        when (
            val result = walletsRepository.execute(
                AssetsQuery(
                    walletType = AccountType.TRADE,
                    filter = AssetsFilter(cursor = cursor, search = ""),
                ),
            )
        ) {
            is PagingResult.Error -> PagingResult.Error(result.value)
            is PagingResult.Page -> PagingResult.Page(result.items.map(WalletItemMapper::map), result.metadata)
        }
    }

    init {
        // Only Success changes the balance and currency; Loading and Failure keep whatever value
        // was shown last.
        combine(
            balancesSource.observe(Unit, FetchMode.CacheAndRefresh, null),
            tickersSource.observe(Unit, FetchMode.CacheAndRefresh, null),
        ) { overview, info -> overview to info }
            .onEach { (overview, info) ->
                if (overview is Resource.ResourceState.ResourceSuccess) {
                    stateFlow.update { it.copy(balance = overview.data.tradeWallet?.tradeWalletBalanceEquivalent) }
                }
                if (info is Resource.ResourceState.ResourceSuccess) {
                    stateFlow.update { it.copy(currencyCode = info.data.equivalentCurrencyCode) }
                }
            }.collectFlow()

        positionsSource.observe(Unit, FetchMode.CacheAndRefresh, null).onEach { result ->
            when (result) {
                is Resource.ResourceState.ResourceSuccess -> stateFlow.update {
                    // A null flag counts as unavailable, the same as false.
                    it.copy(
                        isSendAvailable = result.data.withdraw == true,
                        isTransferAvailable = result.data.transfer == true,
                    )
                }

                is Resource.ResourceState.Failure -> {
                    // Only failures not handled internally turn both actions off; otherwise the
                    // last known flags stay.
                    if (!result.isHandled) {
                        stateFlow.update { it.copy(isSendAvailable = false, isTransferAvailable = false) }
                    }
                }

                is Resource.ResourceState.Loading,
                -> Unit
            }
        }.collectFlow()

        // Runs once at start and again on every refresh.
        getAdditionalData()

        // The overview shows at most the first five wallets, e.g. 12 loaded items still show five.
        walletsPagination.state.onEach { pagingState ->
            stateFlow.update { it.copy(assets = pagingState.copy(items = pagingState.items.take(5))) }
        }.collectFlow()
    }

    /** The trade account's recent activity: the first five of its wallet transactions. */
    private fun getAdditionalData() {
        launchBlock {
            when (val result = additionalDataSource.lookupByRequest(WalletTransactionsRequest(cursor = null))) {
                is Result2.Success -> stateFlow.update {
                    it.copy(recentActivity = result.data?.transactions?.take(5)?.map(TransactionItemMapper::map).orEmpty())
                }
                is Result2.Failed -> Unit
            }
        }
    }

    /** Asks the server again for the balance, the wallets and the activity. */
    fun refresh() {
        launchBlock {
            stateFlow.update { state -> state.copy(isRefreshing = true) }
            // coroutineScope returns only once both loads finish, so isRefreshing is cleared after
            // every source has completed.
            coroutineScope {
                launch { balancesSource.observe(Unit, FetchMode.OnlyRefresh, null).first() }
                launch { tickersSource.observe(Unit, FetchMode.OnlyRefresh, null).first() }
                launch { positionsSource.observe(Unit, FetchMode.OnlyRefresh, null).first() }
            }
            walletsPagination.refresh()
            getAdditionalData()
            stateFlow.update { state -> state.copy(isRefreshing = false) }
        }
    }

    /**
     * The withdrawal screen opens on the trade account, with no address filled in, only while the
     * withdraw service is up; otherwise the service-unavailable message shows.
     */
    fun handleNavigateToSend() {
        if (uiState.value.isSendAvailable) {
            sendEffect(TradingOverviewEffect.Send(Screen.Withdrawal(null, AccountType.TRADE.value)))
        } else {
            showMessage(UiText.resource(R.string.ui_errors_service_unavailable))
        }
    }

    /**
     * Deposit to the trade account opens the transfer only while the transfer service is up;
     * otherwise the service-unavailable message shows.
     */
    fun handleNavigateToTransfer() {
        if (uiState.value.isTransferAvailable) {
            sendEffect(TradingOverviewEffect.Deposit)
        } else {
            showMessage(UiText.resource(R.string.ui_errors_service_unavailable))
        }
    }

    /** The trade account's assets list. */
    fun handleNavigateToAssets() = sendEffect(TradingOverviewEffect.Assets(Screen.Assets(AccountType.TRADE.value)))
}
