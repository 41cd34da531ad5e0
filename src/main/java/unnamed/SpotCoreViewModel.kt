package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

/**
 * The spot screen: the pair it was opened on (Screen.Spot's market, or the default pair), which the
 * trade socket is moved onto so the book, ticker and trades follow it (and the pair it is moved to
 * after), and the order side chosen.
 */
class SpotCoreViewModel(
    private val changePair: OrderRequestHandler,
) : BaseEffectViewModel<TradeState, SpotTradeEvent, Unit>() {

    private val uiState = MutableStateFlow(TradeState())
    val state: StateFlow<TradeState> = uiState.asStateFlow()

    private var navigator: SpotCoreNavigator? = null

    init {
        // The header's pair sheet moves the socket: the chart page's buy and sell follow its pair.
        DepthSpotUseCase(changePair.socket)({ symbol -> uiState.update { it.copy(selectedCurrencyPair = TradePairParams(symbol = symbol)) } }, viewModelScope)
    }

    /** The first navigator set starts the screen on the pair its arguments carry. */
    fun setNavigator(navigator: SpotCoreNavigator) {
        val started = this.navigator != null
        this.navigator = navigator
        if (!started) onEvent(SpotTradeEvent.ScreenStarted(navigator.config))
    }

    fun onEvent(event: SpotTradeEvent) {
        when (event) {
            is SpotTradeEvent.ScreenStarted -> {
                val pair = event.config?.market?.let { TradePairParams(symbol = it) } ?: TradePairParams()
                uiState.update { it.copy(selectedCurrencyPair = pair) }
                changePair.execute(ChangeCurrencyPairSpotSocketUseCaseData(pair = pair.symbol), viewModelScope)
                    .launchIn(viewModelScope)
            }
            is SpotTradeEvent.SelectTradeOption -> uiState.update { it.copy(selectedTradeOption = event.option) }
            is SpotTradeEvent.UpdateSelectedTradeOption -> uiState.update { it.copy(selectedTradeOption = event.option) }
        }
    }

    fun onBack() {
        navigator?.navigateBack()
    }
}
