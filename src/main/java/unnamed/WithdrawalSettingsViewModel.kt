/*
 * Backs a withdrawal-settings screen: it loads the auto-payout switch and the list of payout tasks
 * into one UiState flow, and turns the switch through a server request that may ask for
 * confirmation codes. A toggle first shows a turning state while the request loads; onSwitched
 * settles it on success, while SwitchToggled rolls it back after a failure or a closed code sheet.
 * Every flow is collected through collectFlowWithDelay under its own id, and a successful delete
 * or a switch settling on reruns the whole load.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * DialogFocusChangeListener calls are forwarded to effectProcessor.
 */
class WithdrawalSettingsViewModel(
    val effectProcessor: ConfirmationHandler,
    private val requestSource: ProfileIntentHandler,
    private val stateFlowSource: StatusUseCase,
    private val initialLoadSource: LoadSettingsUseCase,
    private val urlSource: DeletePayoutTaskUseCase,
    private val transferSource: FetchListUseCase,
) : BaseEffectViewModel<UiState, WithdrawalSettingsEvent, Any>(),
    DialogFocusChangeListener by effectProcessor {
    private val _state = MutableStateFlow(UiState())
    val state = _state.asStateFlow()
    /**
     * Five ids are drawn from the shared counter at construction, one per kind of request, so a
     * repeated request of the same kind reuses its id.
     */
    private val paymentRequestId = IdGenerator.counter.getAndIncrement()
    private val initialLoadId = IdGenerator.counter.getAndIncrement()
    private val switchStateId = IdGenerator.counter.getAndIncrement()
    private val urlCheckId = IdGenerator.counter.getAndIncrement()
    private val transferId = IdGenerator.counter.getAndIncrement()

    fun startCollecting() {
        stateFlowSource.execute(Unit, viewModelScope)
            .filterNotNull()
            .onEach { status ->
                // A switch waiting for its codes keeps its turning state.
                if (status is Resource.ResourceState.ResourceSuccess && !SwitchState.isPending(_state.value.contentState)) {
                    // A missing flag counts as off, and the address list and button show only when
                    // it is on.
                    val on = status.data.isAllowedAutoPayout == true
                    _state.update { it.copy(contentState = if (on) SwitchState.SWITCH_ON else SwitchState.SWITCH_OFF, isAddressesAndButtonVisible = on) }
                }
            }
            .onEach { status -> if (status is Resource.ResourceState.Failure) showMessage(status.error?.toUiText()) }
            .collectFlowWithDelay(switchStateId)
        initialLoadSource.execute(Unit, viewModelScope)
            .onEach { status ->
                if (status is Resource.ResourceState.ResourceSuccess) {
                    // Each task becomes a row holding the task, with an empty currency when none
                    // is given and the network name, falling back to the network code and then to
                    // an empty string.
                    val items = status.data.map { task ->
                        AutoWithdrawalItemUiState(task, task.currencyCode.orEmpty(), null, task.networkName ?: task.networkCode.orEmpty())
                    }
                    _state.update { it.copy(items = items) }
                }
            }
            .onEach { status -> if (status is Resource.ResourceState.Failure) showMessage(status.error?.toUiText()) }
            .collectFlowWithDelay(initialLoadId)
    }

    fun handleIntent(event: WithdrawalSettingsEvent) {
        when (event) {
            is WithdrawalSettingsEvent.Load -> {
                startCollecting()
            }

            is WithdrawalSettingsEvent.SwitchChanged -> {
                val enabled = event.enabled
                // On Loading the switch moves to the turning state of the requested value, and the
                // addresses follow that value at once.
                transferSource.execute(FetchListParams(enabled), viewModelScope)
                    .onEach { status ->
                        if (status is Resource.ResourceState.Loading) {
                            _state.update { it.copy(contentState = if (enabled) SwitchState.SWITCH_TURNING_ON else SwitchState.SWITCH_TURNING_OFF, isAddressesAndButtonVisible = enabled) }
                        }
                    }
                    .onEach { status ->
                        // The server asks for codes; with none asked for, the switch is set.
                        if (status is Resource.ResourceState.ResourceSuccess) {
                            // Success with an empty list settles the switch directly; any other
                            // list is handed to effectProcessor as the codes to confirm, leaving
                            // the switch turning.
                            if (status.data.isEmpty()) onSwitched() else effectProcessor.handle(ConfirmAction.NeedConfirm(status.data), viewModelScope)
                        }
                    }
                    .onEach { status ->
                        if (status is Resource.ResourceState.Failure) {
                            // The rollback runs before the message, so the switch is back on its
                            // prior side when the error shows.
                            handleIntent(WithdrawalSettingsEvent.SwitchToggled)
                            showMessage(status.error?.toUiText())
                        }
                    }
                    .collectFlowWithDelay(transferId)
            }

            is WithdrawalSettingsEvent.SwitchToggled -> {
                // Roll a pending switch transition back to its previous state
                _state.update { state ->
                    state.copy(
                        contentState = when (state.contentState) {
                            // Settled states keep their value, while the address visibility is
                            // reset from the resulting state's checked flag in every case.
                            SwitchState.SWITCH_TURNING_ON -> SwitchState.SWITCH_OFF
                            SwitchState.SWITCH_TURNING_OFF -> SwitchState.SWITCH_ON
                            else -> state.contentState
                        },
                    ).let { it.copy(isAddressesAndButtonVisible = it.contentState.checked) }
                }
            }

            is WithdrawalSettingsEvent.UrlChanged -> {
                // A row without a non-empty uuid returns here and sends nothing.
                val url =
                    event.item.model.uuid?.ifEmpty { null }
                        ?: return
                // After a successful delete the whole screen is reloaded rather than the row being
                // removed locally.
                urlSource.execute(DeletePayoutTaskUseCaseData(url), viewModelScope)
                    .onEach { status -> if (status is Resource.ResourceState.ResourceSuccess) handleIntent(WithdrawalSettingsEvent.Load) }
                    .onEach(DeleteWhitelistItemOnFailure(this))
                    .collectFlowWithDelay(urlCheckId)
            }

            is WithdrawalSettingsEvent.Confirm -> {
                confirmSwitch(event.value).collectFlowWithDelay(paymentRequestId)
            }
        }
    }

    /** The row's delete action. */
    fun onDeleteClick(item: AutoWithdrawalItemUiState) = handleIntent(WithdrawalSettingsEvent.UrlChanged(item))

    /** The code sheet was closed: its inputs go, and a switch still turning goes back. */
    fun onConfirmationEvent(action: ConfirmAction) {
        // The action is handled before the rollback; if the switch had already settled, the
        // rollback keeps its state.
        effectProcessor.handle(action, viewModelScope)
        handleIntent(WithdrawalSettingsEvent.SwitchToggled)
    }

    /**
     * Sends the typed codes of the switch. Gives the server's message when they are refused (empty
     * when it gave none), null when they passed and the switch is set.
     */
    suspend fun onConfirmationResult(codes: List<BatchItem>): String? {
        // Suspends until the first emission that is not Loading.
        val result = confirmSwitch(codes).first { it !is Resource.ResourceState.Loading }
        // A Failure with no error gives an empty string; any other non-Loading result gives null.
        return (result as? Resource.ResourceState.Failure)?.let { it.error?.message.orEmpty() }
    }

    private fun confirmSwitch(codes: List<BatchItem>): Flow<Resource.ResourceState<Unit, CodeConfirmErrorModel>> =
        with(effectProcessor) {
            // onConfirm comes from effectProcessor's scope and is given onSwitched as its
            // callback; Confirm events and onConfirmationResult both build their request here.
            requestSource.execute(ConfirmAutoWithdrawalSwitchUseCaseData(codes), viewModelScope).onConfirm { onSwitched() }
        }

    /** The server took the switch: it settles where it was turning to. */
    private fun onSwitched() {
        // TURNING_ON becomes ON and TURNING_OFF becomes OFF; a settled switch is left unchanged.
        _state.update { state ->
            state.copy(
                contentState = when (state.contentState) {
                    SwitchState.SWITCH_TURNING_ON -> SwitchState.SWITCH_ON
                    SwitchState.SWITCH_TURNING_OFF -> SwitchState.SWITCH_OFF
                    else -> state.contentState
                },
            )
        }
        // The list shows while it is on: fetch it again.
        if (_state.value.contentState == SwitchState.SWITCH_ON) handleIntent(WithdrawalSettingsEvent.Load)
    }
}
