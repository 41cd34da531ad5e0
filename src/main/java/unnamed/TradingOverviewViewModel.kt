package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * Reads balances, tickers, availability, orders and the first wallets into one WalletState that
 * the screen observes.
 */
internal class TradingOverviewViewModel(

    private val balancesSource: TradeWalletSource,
    private val tickersSource: StateHandle,
    private val ordersSource: TradeActivityCollector,
    private val additionalDataSource: RecentOrderSource,
    private val positionsSource: AvailabilitySource,
    private val walletsRepository: WalletsRepository,

) : BaseEffectViewModel<WalletState, Any, TradingOverviewEffect>() {

    /**
     * Each instance takes a fresh number from the shared counter, so delayed UI collections
     * started here are tagged per instance.
     */
    override val viewModelId: Long = IdGenerator.counter.getAndIncrement()

    private val stateFlow = MutableStateFlow(WalletState())

    val uiState = stateFlow.asStateFlow()

    /**
     * Pages of trade wallets are mapped to items here; an error page keeps only its message.
     */
    private val walletsPagination = createPagination(this) {
        when (
            val result = walletsRepository.getWallets(
                input = WalletsRequest(
                    type = AccountType.TRADE,
                    walletsPair = WalletsFilter("1"),
                ),
            )
        ) {
            is PagingResult.Error -> PagingResult.Error(result.value)
            is PagingResult.Page -> PagingResult.Page(result.items.map { it.toWalletItem() }, result.metadata)
        }
    }

    init {
        // Only Success changes the balance; Loading and Failure keep whatever value was shown
        // last.
        balancesSource.observe(Unit, CachePolicy.CacheOrRefresh, null).collectEffect { result ->
            when (result) {
                is Resource.ResourceState.ResourceSuccess -> stateFlow.update { it.copy(balance = result.data.tradeWallet?.tradeWalletBalanceEquivalent) }

                is Resource.ResourceState.Loading,
                is Resource.ResourceState.Failure,
                -> Unit
            }
        }

        tickersSource.observe(Unit, CachePolicy.CacheOrRefresh, null).collectEffect { result ->
            when (result) {
                is Resource.ResourceState.ResourceSuccess -> stateFlow.update {
                    // A null currency name leaves the icon placeholder null.
                    it.copy(
                        iconPlaceholder = result.data.currencyName?.normalizeUpper(),
                        currencySymbol = result.data.currencySymbol,
                        currencyCode = result.data.currencyCode,
                    )
                }

                is Resource.ResourceState.Loading,
                is Resource.ResourceState.Failure,
                -> Unit
            }
        }

        positionsSource.observe(Unit, CachePolicy.CacheOrRefresh, null).collectEffect { result ->
            when (result) {
                is Resource.ResourceState.ResourceSuccess -> stateFlow.update {
                    // A null flag counts as unavailable, the same as false.
                    it.copy(
                        isSendAvailable = result.data.sendAvailable == true,
                        isTransferAvailable = result.data.transferAvailable == true,
                    )
                }

                is Resource.ResourceState.Failure -> {
                    // Only failures not handled internally turn both actions off; otherwise the
                    // last known flags stay.
                    if (!result.wasHandledInternally) {
                        stateFlow.update { it.copy(isSendAvailable = false, isTransferAvailable = false) }
                    }
                }

                is Resource.ResourceState.Loading,
                -> Unit
            }
        }

        // Runs once at start and again for every DataChangedEvent below.
        getAdditionalData()

        EventBusDispatcher.events.collectEffect {
            when (it) {
                is DataChangedEvent -> getAdditionalData()

                else -> Unit
            }
        }

        // The overview shows at most the first five wallets, e.g. 12 loaded items still show five.
        walletsPagination.state.collectEffect { pagingState ->
            stateFlow.update { it.copy(assets = pagingState.items.take(5)) }
        }
    }

    private fun getAdditionalData() {
        // Unpausing here lets the wallet list load again whenever the data is refreshed.
        walletsPagination.setPaused(paused = false)

        // combine emits only after both sources have produced a value, and then on every later
        // change of either one.
        collectEffectWithDelayWithUi(
            combine(
                ordersSource.observeIn(key = Unit, coroutineScope = viewModelScope),
                additionalDataSource.observeIn(key = Unit, coroutineScope = viewModelScope),
            ) { orders, recentOrder ->
                if (orders is Resource.ResourceState.ResourceSuccess) {
                    // A Loading or Failure state for either source leaves the previous orders or
                    // selected order unchanged.
                    stateFlow.update { it.copy(openOrders = orders.data as List<*>) }
                }

                if (recentOrder is Resource.ResourceState.ResourceSuccess) {
                    stateFlow.update { it.copy(selectedHistoryOrder = recentOrder.data) }
                }
            },
            viewModelId,
        )
    }
}
