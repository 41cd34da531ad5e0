package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PaymentViewModel(
    delaysWrapper: ValueHolder4,
    authLauncher: ExternalAuthLauncher,
    private val repository: PaymentRepository,
    private val createPaymentUseCase:OrderRequestHandler
) : BaseEffectViewModel<PaymentState, ViewAction, PaymentEffect>() {

    val mutableState: MutableStateFlow<PaymentState> = MutableStateFlow(PaymentState())
    val state: UiStateFlow<PaymentState> = mutableState.asUiStateFlow()

    init {
        // A completed auth result triggers a refresh; the failure callback does nothing.
        authLauncher.subscribe(viewModelScope, Unit, { repository.refresh() }, {})
        // Observed off the main thread
        viewModelScope.launch(Dispatchers.IO) {
            // Every emission from delaysWrapper re-runs the refresh.
            delaysWrapper.collect(viewModelScope) { repository.refresh() }
        }
    }

    fun onAction(action: ViewAction) {
        when (action) {
            is ViewAction.SetPair -> {
                // Loading is emitted before the pair-change request starts.
                sendEffect(PaymentEffect.Loading)
                val newPair = action.newPair
                collectFlow(
                    viewModel = this,
                    flow = createPaymentUseCase(
                        data = ChangeCurrencyPairSpotSocketUseCaseData(
                            pair = newPair.pair?.symbol,
                            tickerDataModel = TickerDataModel(newPair.id, newPair.name, newPair.timestamp, newPair.pair)
                        ),
                        deferredUseCaseScope = viewModelScope
                    )
                )

                // selectedPair is set whatever the request's outcome, so the UI shows the new pair
                // at once.
                mutableState.update {
                    it.copy(
                        selectedPair = action.newPair
                    )
                }
            }
            // Selecting grid bots changes no state.
            ViewAction.GridBotsSelected -> {
            }

            ViewAction.InfoRowChevronClick -> {
                // Each click flips expanded, so two clicks restore it.
                mutableState.update { it.copy(expanded = !it.expanded) }
            }
        }
    }

}
