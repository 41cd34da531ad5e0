/*
 * Drives a whitelist screen. It holds WhitelistState in a state flow and turns each WhitelistEvent
 * into a state change, a one-off UiEffect, or a flow started with launchSaveableInRestart under
 * one of its own event ids. ScreenStarted starts the status and pagination flows, and
 * SwitchChanged submits the new switch value. A delete click stores the item and shows an alert,
 * and confirming it sends the item's uuids to the search flow. Each state change runs a loop that
 * re-reads the value until stateHolder.b accepts the new copy.
 */
package unnamed

import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CounterpartyViewModel(
    val repository: ItemListLoader,
    val validator: MapperFlowCollector,
    val sourceFlow: StatusUseCase,
    val targetFlow: PaginateChatAction,
    val submitFlow: SubmitVerificationUseCase,
    val resultFlow: SearchInvoker
) : BaseEffectViewModel<WhitelistState, WhitelistEvent, UiEffect>() {

    /**
     * Writes go through stateHolder, and readers get the read-only stateFlow view of the same
     * state.
     */
    val stateHolder: MutableStateFlow<WhitelistState> = MutableStateFlow(WhitelistState(0))
    val stateFlow: StateFlow<WhitelistState> = stateHolder.asStateFlow()
    
    /**
     * At construction each instance takes six consecutive values from the shared counter, in
     * declaration order. The load, save, switch and suggest ids key the flows launched below.
     */
    val eventIdBase = IdGenerator.counter.getAndIncrement()
    val eventIdTwo = IdGenerator.counter.getAndIncrement()
    val loadEventId = IdGenerator.counter.getAndIncrement()
    val saveEventId = IdGenerator.counter.getAndIncrement()
    val suggestEventId = IdGenerator.counter.getAndIncrement()
    val switchEventId = IdGenerator.counter.getAndIncrement()

    companion object {
        // Turns each Confirmation into dialog data, with a null type giving a null type value. It
        // sends one ShowDialog effect whose confirm handler is bound to the given view model. An
        // empty list still sends a dialog with no data.
        @JvmStatic
        fun buildCountryRequests(shadowDelegate: CounterpartyViewModel, requests: List<Confirmation>) {
            shadowDelegate.sendEffect(
                UiEffect.ShowDialog(
                    DialogAction.Confirmation(
                        data = requests.map { request ->
                            DialogAction.Confirmation.Data(
                                type = request.type?.value,
                                resendable = request.resendable,
                                name = request.name,
                                value = request.payload
                            )
                        },
                        onConfirmClicked = ConfirmationDialogContinuation(shadowDelegate, null)
                    )
                )
            )
        }
    }

    /**
     * Only hides the delete alert; itemForDeletion is left as it is.
     */
    fun clearError() {
        // compare-and-set retry until the update is applied
        do {
            val current = stateHolder.value
        } while (!stateHolder.b(current, current.copy(showDeleteAlert = false)))
    }

    /**
     * Starts two flows that run on their own. On each, the success handler is chained before the
     * failure handler, so both see every emission in that order.
     */
    fun loadInitialData() {
        val scope = viewModelScope
        FlowExtKt.launchSaveableInRestart(
            XI0(
                sourceFlow.replayFlow(Unit, scope),
                0
            ).onEach(StatusSuccessContinuation(this, null))
                .onEach(StatusFailureContinuation(this, null)),
            loadEventId,
            scope
        )

        FlowExtKt.launchSaveableInRestart(
            targetFlow.paginate(Unit, scope)
                .onEach(PaginationSuccessContinuation(this, null))
                .onEach(PaginationFailureContinuation(this, null)),
            saveEventId,
            scope
        )
    }

    fun onEvent(event: WhitelistEvent) {
        when (event) {
            is WhitelistEvent.ScreenStarted -> loadInitialData()

            is WhitelistEvent.SwitchChanged -> {
                // Submits the switch value with no account uuid. All three chained handlers get
                // the same requested value, to compare against the result.
                val scope = viewModelScope
                FlowExtKt.launchSaveableInRestart(
                    submitFlow.submit(
                        SwitchWhitelistData(
                            isOn = event.value,
                            accountUuid = null
                        ),
                        scope
                    ).onEach(SwitchChangedSuccessContinuation(null, this, event.value))
                        .onEach(SwitchChangedTapContinuation(null, this, event.value))
                        .onEach(SwitchChangedFailureContinuation(null, this, event.value)),
                    switchEventId,
                    viewModelScope
                )
            }

            is WhitelistEvent.TurningSwitchCanceled -> {
                // Cancelling undoes a pending change: TURNING_ON goes back to OFF and TURNING_OFF
                // back to ON. A settled ON or OFF state is written back unchanged.
                do {
                    val currentState = stateHolder.value
                    val newState = when (currentState.contentState) {
                        SwitchState.SWITCH_TURNING_ON -> SwitchState.SWITCH_OFF
                        SwitchState.SWITCH_TURNING_OFF -> SwitchState.SWITCH_ON
                        else -> currentState.contentState
                    }
                } while (!stateHolder.b(currentState, currentState.copy(contentState = newState)))
            }

            is WhitelistEvent.WhitelistItemDeleteClicked -> {
                // Two separate updates, so the item is stored before the alert flag is raised, and
                // a reader in between sees the item with the alert still hidden.
                do {
                    val current = stateHolder.value
                } while (!stateHolder.b(current, current.copy(itemForDeletion = event.item)))
                do {
                    val current = stateHolder.value
                } while (!stateHolder.b(current, current.copy(showDeleteAlert = true)))
            }

            is WhitelistEvent.ShowInfoClicked -> sendEffect(UiEffect.ShowInfo)

            WhitelistEvent.DeleteDialogYesClicked -> {
                // If there is no stored item or its items list is null, nothing is launched, but
                // the alert is still hidden below.
                val itemForDeletion = stateFlow.value.itemForDeletion
                if (itemForDeletion?.items != null) {
                    // Keeps item order, so a two-item entry sends a two-element uuid list in the
                    // same order.
                    val uuids = itemForDeletion.items.map { it.uuid }
                    val scope = viewModelScope
                    FlowExtKt.launchSaveableInRestart(
                        resultFlow.search(
                            UuidRequest(uuid = uuids),
                            scope
                        ).onEach(ResultSuccessContinuation(this, null))
                            .onEach(ResultFailureContinuation(this, null)),
                        suggestEventId,
                        viewModelScope
                    )
                }
                // The stored item stays in state after confirming, unlike the dismiss branch,
                // which clears it.
                clearError()
            }

            // Clears the stored item first and then hides the alert, each in its own update loop.
            WhitelistEvent.DeleteDialogDismissed -> {
                do {
                    val current = stateHolder.value
                } while (!stateHolder.b(current, current.copy(itemForDeletion = null)))
                clearError()
            }
        }
    }
}
