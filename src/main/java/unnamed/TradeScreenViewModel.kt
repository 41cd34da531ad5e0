package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class TradeScreenViewModel(
    pairSource: DepthSpotUseCase,
    private val repository: GetV2TickerInitialDataUseCase,
    private val createPaymentUseCase: OrderRequestHandler
) : BaseEffectViewModel<TradeScreenState, ViewAction, Unit>() {

    val mutableState: MutableStateFlow<TradeScreenState> = MutableStateFlow(TradeScreenState())
    val state: StateFlow<TradeScreenState> = mutableState.asStateFlow()

    private var refreshJob: Job? = null

    /**
     * Asks the screen to open the pair selection sheet. Nothing here sends one yet: the header's
     * title opens the sheet itself.
     */
    val events: Flow<Unit> = effectFlow

    init {
        // Every pair the trade socket moves onto re-runs the refresh.
        pairSource({ symbol -> refresh(symbol) }, viewModelScope)
    }

    /** Loads the ticker list again; the header shows [symbol]'s market from it. */
    private fun refresh(symbol: String) {
        refreshJob?.cancel()
        refreshJob = repository.execute(Unit, viewModelScope)
            .onEach { resource ->
                if (resource is Resource.ResourceState.ResourceSuccess) {
                    val markets = resource.data
                    mutableState.update {
                        it.copy(markets = markets, pair = markets.firstOrNull { market -> market.symbol == symbol } ?: Market(symbol, null))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onAction(action: ViewAction) {
        when (action) {
            is ViewAction.SetPair -> {
                val newPair = action.newPair
                createPaymentUseCase.execute(
                    ChangeCurrencyPairSpotSocketUseCaseData(pair = newPair.symbol),
                    viewModelScope
                ).launchIn(viewModelScope)

                // The pair is set whatever the request's outcome, so the UI shows the new pair
                // at once.
                mutableState.update {
                    it.copy(
                        pair = action.newPair
                    )
                }
            }
            // Selecting grid bots changes no state.
            ViewAction.GridBots -> {
            }

            ViewAction.InfoRowChevronClicked -> {
                // Each click flips expanded, so two clicks restore it.
                mutableState.update { it.copy(isExpanded = !it.isExpanded) }
            }
        }
    }

}
