package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The spot page's last trades (LastTradesScreen): the pair the trade socket is on and the trades
 * its "trade" frames bring (a subscription's recent trades, then each new one), newest first, at
 * most [MAX_TRADES]. Each new subscription of the socket starts the list again (null, the loading
 * state, until its first trade).
 */
class ExchangeTradesViewModel(
    pairSource: DepthSpotUseCase,
    socket: TradeWebSocket,
    changePair: OrderRequestHandler,
) : ViewModel() {

    private val uiState = MutableStateFlow(ExchangeTradesState())
    val state: StateFlow<ExchangeTradesState> = uiState.asStateFlow()

    init {
        pairSource({ pair -> uiState.value = ExchangeTradesState(currentPair = pair) }, viewModelScope)

        socket.eventFlow
            .mapNotNull { MarketMessageMapper.parseWebSocketEvent(it) as? SocketMessage.TradeSocketMessageUpdateModel }
            .onEach { trade ->
                uiState.update { it.copy(lastTrades = (listOf(trade) + it.lastTrades.orEmpty()).take(MAX_TRADES)) }
            }
            .launchIn(viewModelScope)

        // A page opened after the socket moved onto its pair has missed the recent trades the server
        // sends with a subscription: it subscribes to the same pair again to get them.
        if (socket.isConnectedFlow.value != null) {
            changePair.execute(ChangeCurrencyPairSpotSocketUseCaseData(), viewModelScope).launchIn(viewModelScope)
        }
    }

    private companion object {
        /** As many as the last-trades page shows (the other version's LastTradesViewModel keeps nine). */
        const val MAX_TRADES = 9
    }
}
