/*
 * Keeps the full ticker list in allMarkets and derives the shown list from it. Any change of
 * query, sort order or loaded data recomputes markets through found, so state always holds the
 * filtered, sorted view. A market tap goes through a buffered channel that the screen reads as
 * events, and each event is received once.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * The spot market list: the markets from the ticker list, filtered by the search query and sorted
 * by the chosen column; a tapped market opens in Spot.
 */
class SpotMarketsTestViewModel(
    tickers: GetV2TickerInitialDataUseCase,
) : BaseEffectViewModel<SpotMarketsState, Unit, Unit>() {

    private val uiState = MutableStateFlow(SpotMarketsState())
    val state: StateFlow<SpotMarketsState> = uiState.asStateFlow()

    private val spotEvents = Channel<Screen.Spot>(Channel.BUFFERED)
    val events: Flow<Screen.Spot> = spotEvents.receiveAsFlow()

    /** Every market as loaded; the state shows the ones the query finds. */
    private var allMarkets: List<Market> = emptyList()

    init {
        // Only successful loads replace allMarkets. Loading and failure states are ignored, so the
        // last list stays.
        tickers.execute(Unit, viewModelScope)
            .onEach { resource ->
                if (resource is Resource.ResourceState.ResourceSuccess) {
                    allMarkets = resource.data
                    // Re-applies the current query and order, so new data keeps the user's filter
                    // and sorting.
                    uiState.update { it.copy(markets = found(it.query, it.sortOrder)) }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onQueryChange(query: String) {
        uiState.update { it.copy(query = query, markets = found(query, it.sortOrder)) }
    }

    fun onSortOrderChange(order: SortOrder) {
        uiState.update { it.copy(sortOrder = order, markets = found(it.query, order)) }
    }

    fun onMarketClick(symbol: String) {
        // trySend on a buffered channel never suspends; if the buffer is full, the tap is dropped.
        spotEvents.trySend(Screen.Spot(symbol))
    }

    /** The markets whose symbol holds [query] (any case), sorted by [order]. */
    private fun found(query: String, order: SortOrder): List<Market> {
        val markets = allMarkets.filter { (it.symbol ?: "").contains(query, ignoreCase = true) }
        // Name sorting uses the lowercased part before the first underscore, so "BTC_USDT" sorts
        // as "btc". A symbol with no underscore sorts by the whole symbol.
        val name = { market: Market -> (market.symbol ?: "").substringBefore("_").lowercase() }
        // A missing ticker value counts as 0.0, so such markets sort among the zeroes.
        val volume = { market: Market -> market.ticker?.volume ?: 0.0 }
        val price = { market: Market -> market.ticker?.lastPrice ?: 0.0 }
        val change = { market: Market -> market.ticker?.change ?: 0.0 }
        return when (order) {
            SortOrder.MARKET_ASC -> markets.sortedBy(name)
            SortOrder.MARKET_DESC -> markets.sortedByDescending(name)
            SortOrder.VOLUME_ASC -> markets.sortedBy(volume)
            SortOrder.VOLUME_DESC -> markets.sortedByDescending(volume)
            SortOrder.PRICE_ASC -> markets.sortedBy(price)
            SortOrder.PRICE_DESC -> markets.sortedByDescending(price)
            SortOrder.CHANGE_ASC -> markets.sortedBy(change)
            SortOrder.CHANGE_DESC -> markets.sortedByDescending(change)
        }
    }
}
