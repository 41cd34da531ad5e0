package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * ResultCallback calls are forwarded to effectProcessor.
 */
class SwitchViewModel(
    private val effectProcessor: ConfirmationHandler,
    private val requestSource: ProfileIntentHandler,
    private val stateFlowSource: StatusUseCase,
    private val initialLoadSource: LoadSettingsUseCase,
    private val urlSource: DeletePayoutTaskUseCase,
    private val transferSource: FetchListUseCase,
) : BaseEffectViewModel<UiState, WithdrawalSettingsEvent, Any>(),
    ResultCallback by effectProcessor {
    private val _state = MutableStateFlow(UiState())
    val state = _state.asStateFlow()
    /**
     * Each job id takes a distinct value from the shared counter. No two streams in this class
     * share a single-job slot.
     */
    private val paymentRequestId = IdGenerator.counter.getAndIncrement()
    private val initialLoadId = IdGenerator.counter.getAndIncrement()
    private val switchStateId = IdGenerator.counter.getAndIncrement()
    private val urlCheckId = IdGenerator.counter.getAndIncrement()
    private val transferId = IdGenerator.counter.getAndIncrement()

    fun startCollecting() {
        stateFlowSource(Unit, viewModelScope)
            .filterNotNull()
            .onEach { }
            .onEach { }
            .launchIn(singleId = switchStateId, scope = viewModelScope)
        initialLoadSource(Unit, viewModelScope)
            .onEach { }
            .onEach { }
            .launchIn(singleId = initialLoadId, scope = viewModelScope)
    }

    fun handleIntent(event: WithdrawalSettingsEvent) {
        when (event) {
            is WithdrawalSettingsEvent.Load -> {
                // A repeated Load starts both streams again under the same ids.
                startCollecting()
            }

            is WithdrawalSettingsEvent.SwitchChanged -> {
                val enabled = event.enabled
                transferSource.execute(FetchListUseCaseData(enabled), viewModelScope)
                    .onEach { }
                    .onEach { }
                    .onEach { }
                    .launchIn(singleId = transferId, scope = viewModelScope)
            }

            is WithdrawalSettingsEvent.SwitchToggled -> {
                // Roll a pending switch transition back to its previous state
                _state.update { state ->
                    state.copy(
                        switchState = when (state.switchState) {
                            // Only the in-between states are rolled back: turning on goes back to
                            // off, and turning off goes back to on. Settled states stay as they
                            // are.
                            SwitchState.SWITCH_TURNING_ON -> SwitchState.SWITCH_OFF
                            SwitchState.SWITCH_TURNING_OFF -> SwitchState.SWITCH_ON
                            else -> state.switchState
                        },
                    )
                }
            }

            is WithdrawalSettingsEvent.UrlChanged -> {
                // A null or empty task id ends the handling here, and no request is made.
                val url =
                    event.item.task.id?.ifEmpty { null }
                        ?: return
                urlSource(DeletePayoutTaskUseCaseData(url), viewModelScope)
                    .onEach { }
                    .onEach { }
                    .launchIn(singleId = urlCheckId, scope = viewModelScope)
            }

            is WithdrawalSettingsEvent.Confirm -> {
                // The confirmation request carries the event value. Its flow is handed to
                // effectProcessor, and the flow it returns is launched.
                effectProcessor.onConfirm(
                    requestSource(ConfirmAutoWithdrawalSwitchUseCaseData(event.value), viewModelScope),
                ) { }
                    .launchIn(singleId = paymentRequestId, scope = viewModelScope)
            }
        }
    }
}
