/*
 * Keeps the depth-of-market screen state in one StateFlow. Three streams started in init feed it:
 * ticker updates, the current pair (which also starts a scale fetch), and socket order-book
 * updates. Both socket updates and price-level fetches go through loadOrderBook, which merges each
 * side into the existing book under a mutex. UI events either send one-shot effects or change the
 * display or the price scale. A successful scale change marks the book for seeding and asks for
 * fresh price levels for the current pair.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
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

    val uiState = MutableStateFlow(DepthState())
    val state: StateFlow<DepthState> = uiState.asStateFlow()
    private val mutex = Mutex()
    /**
     * Starts true, so the first price-level response is passed as seeding. Each successful scale
     * change sets it true again, and requestPriceLevels clears it once it uses it.
     */
    private var isRefreshing : Boolean = true

    init {
        // Ticker errors are ignored, so the state keeps the last ticker it received.
        depthSpotSocketMessageMapper.launchEvents(
            coroutineScope = viewModelScope,
            events = Unit,
        onEvent = { ticker -> uiState.update { it.copy(tickerData = ticker) } },
        onError = { _, _ -> })

        depthSpotSocketInteractor(
            { pair -> uiState.update { it.copy(currentPair = pair) }; requestScales(pair) }, viewModelScope)

        // Each socket update is merged with whatever lastPrice the state holds when the update
        // arrives.
        orderBooksSpotHandler(Unit)
            .onEach { update -> loadOrderBook(update.ask, update.bids, uiState.value.lastPrice) }
            .launchIn(viewModelScope)
    }

    /** The pair's price groupings (symbol-scales), which the grouping selector offers. */
    private fun requestScales(pair: String) {
        viewModelScope.launch {
            // A non-Success result, an unexpected payload type or null data leaves the current
            // scales unchanged.
            val scales = ((settings.dataSource.fetch(pair) as? Result2.Success<*>)?.data as? TradeScalesDto)?.data ?: return@launch
            uiState.update { it.copy(scales = scales) }
        }
    }

    private fun requestPriceLevels(pair: String, scale: Int?) {
        priceLevelUseCase.execute(GetOrderBookUseCaseData(scale, pair), viewModelScope)
                .onEach { resource ->
                    if (resource !is Resource.ResourceState.ResourceSuccess || resource.data == null) return@onEach
                    val data = resource.data
                    // Each raw entry is read with index 0 as the amount and index 1 as the price.
                    // A missing side becomes an empty list.
                    val asks = data.asks?.map { DepthAsksBidsModel(price = it[1], amount = it[0]) } ?: emptyList()
                    val bids = data.bids?.map { DepthAsksBidsModel(price = it[1], amount = it[0]) } ?: emptyList()
                    // The first response after a (re)subscription seeds the order book.
                    val isSeeded = isRefreshing
                    isRefreshing = false
                    // Passes null as the market price, whereas socket updates pass the state's
                    // lastPrice.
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
                // Switches the subscription to the new scale. Nothing changes unless the result is
                // a success.
                marketRepository.execute(
                    ChangeCurrencyPairSpotSocketUseCaseData(
                        tickerDataModel = uiState.value.tickerData,
                        scale = event.scale
                    ),
                    viewModelScope
                ).onEach { resource ->
                    if (resource is Resource.ResourceState.ResourceSuccess) {
                        // Set before the request so that the first response after this switch
                        // counts as seeding.
                        isRefreshing = true
                        uiState.update { it.copy(scale = event.scale) }
                        // If no pair has arrived yet, no price levels are requested, but the scale
                        // is still stored and the effect is still sent.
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
        asks : List<DepthAsksBidsModel>? = null,
        bids : List<DepthAsksBidsModel>? = null,
        marketSymbol : Double?,
        isSeeded : Boolean = false
    ) {
        // Each merge reads the current book and writes back the result. Without the lock, two
        // overlapping merges could drop one update.
        mutex.withLock {
            val orderBook = uiState.value.orderBook
            // Both the existing side and the incoming side are copied into new ArrayLists. A null
            // incoming side falls back to the book's current side.
            val mergedAsks = TradeOrderBookModel.mergeOrders(
                TradeOrderBookModel.OrderBookSide.Asks,
                ArrayList(orderBook.asks),
                ArrayList(asks ?: uiState.value.orderBook.asks),
                marketSymbol,
                isSeeded
            )

            val mergedBids = TradeOrderBookModel.mergeOrders(
                TradeOrderBookModel.OrderBookSide.Bids,
                ArrayList(orderBook.bids),
                ArrayList(bids ?: uiState.value.orderBook.bids),
                marketSymbol,
                isSeeded
            )

            uiState.update {
                it.copy(orderBook = TradeOrderBookModel(mergedAsks, mergedBids))
            }
        }
    }
}
