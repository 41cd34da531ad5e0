package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DepthOfMarketViewModel(
    depthSpotSocketMessageMapper: ExternalAuthLauncher,
    depthSpotSocketInteractor: DepthSpotUseCase,
    orderBooksSpotHandler: OrderBookFlowFactory,
    private val marketRepository: OrderRequestHandler,
    private val settings: SettingsStore,
    private val priceLevelUseCase: PriceLevelUseCase,
    private val eventHandler: SuspendResultHandler
) : BaseEffectViewModel<DepthState, DisplayEvent, DepthEffect>() {

    val uiState = MutableStateFlow(DepthState(0))
    val state: StateFlow<DepthState> = uiState.asStateFlow()
    /**
     * Both the socket stream and price-level responses call loadOrderBook, and each merge reads
     * and then writes orderBook. The lock keeps them in order.
     */
    private val mutex = Mutex()
    /**
     * Starts true so the first price-level response seeds the book. Each successful scale change
     * sets it back to true.
     */
    private var isRefreshing : Boolean = true

    init {
        depthSpotSocketMessageMapper.launchEvents(
            coroutineScope = viewModelScope,
            events = Unit,
        onEvent = { ticker -> uiState.update { it.copy(tickerData = ticker) } },
        onError = { _, _ -> })

        depthSpotSocketInteractor(
            { pair -> uiState.update { it.copy(currentPair = pair) } }, viewModelScope)

        orderBooksSpotHandler(Unit)
            .onEach { update -> loadOrderBook(update.asks, update.bids, update.lastPrice) }
            .launchIn(viewModelScope)
    }

    private fun requestPriceLevels(pair: String, scale: Int?) {
        priceLevelUseCase(
                parameters = GetOrderBookUseCaseData(scale, pair), coroutineScope = viewModelScope)
                .onEach { resource ->
                    if (resource !is Resource.ResourceState.ResourceSuccess || resource.data == null) return@onEach
                    val data = resource.data
                    // A missing side becomes an empty list, not null. loadOrderBook then merges an
                    // empty side instead of reusing the current one.
                    val asks = data.sells?.map { it.asApiPriceLevelModel("Asks") } ?: emptyList()
                    val bids = data.buy?.map { it.asApiPriceLevelModel("Bids") } ?: emptyList()
                    // The first response after a (re)subscription seeds the order book.
                    val isSeeded = isRefreshing
                    isRefreshing = false
                    // Price levels carry no last price, so marketSymbol is null.
                    loadOrderBook(asks, bids, null, isSeeded)
                }.collectFlow()
    }

    fun onEvent(event: DisplayEvent) {
        when (event) {
            DisplayEvent.ShowDisplayDialogClicked -> sendEffect(DepthEffect.ShowDisplayDialog)
            DisplayEvent.ShowScaleDialogClicked -> sendEffect(DepthEffect.ShowScaleDialog)
            is DisplayEvent.DisplaySelected -> {
                uiState.update {
                    it.copy(display = event.display)
                }
                sendEffect(DepthEffect.DisplayChanged)
            }
            is DisplayEvent.ScaleSelected -> {
                marketRepository(
                    parameters = ChangeCurrencyPairSpotSocketUseCaseData(
                        tickerDataModel = uiState.value.tickerData,
                        scale = event.scale
                    ),
                    coroutineScope = viewModelScope
                ).onEach { resource ->
                    if (resource is Resource.ResourceState.ResourceSuccess) {
                        // Set before the new request so that its first response is merged as a
                        // seed.
                        isRefreshing = true
                        uiState.update { it.copy(scale = event.scale) }
                        // With no known pair, no price levels are requested and the book waits for
                        // the stream.
                        uiState.value.currentPair?.run {
                            requestPriceLevels(this, event.scale)
                        }
                        sendEffect(DepthEffect.ScaleChanged)
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    private suspend fun loadOrderBook(
        asks : List<ApiPriceLevelModel>? = null,
        bids : List<ApiPriceLevelModel>? = null,
        marketSymbol : Double?,
        isSeeded : Boolean = false
    ) {
        mutex.withLock {
            // Read under the lock so two merges never start from the same snapshot and lose an
            // update.
            val orderBook = uiState.value.orderBook
            val mergedAsks = OrderBookModel.mergeOrders(
                OrderBookModel.BookSide.Asks,
                ArrayList(orderBook.asks),
                ArrayList(asks ?: uiState.value.orderBook.asks),
                marketSymbol,
                isSeeded
            )

            val mergedBids = OrderBookModel.mergeOrders(
                OrderBookModel.BookSide.Bids,
                ArrayList(orderBook.bids),
                ArrayList(bids ?: uiState.value.orderBook.bids),
                marketSymbol,
                isSeeded
            )

            uiState.update {
                it.copy(orderBook = OrderBookModel(mergedAsks, mergedBids))
            }
        }
    }
}
