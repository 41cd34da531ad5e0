/*
 * Turns screen events into collections of the use case's value flow. Each BackClicked or
 * ConfirmClicked observes useCase with false on the view model's dispatcher. It then launches that
 * flow, with a collector for the event attached by onEach, without the loading scope.
 */
package unnamed

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ActionViewModel(val useCase: TransferInfoUseCase) : BaseEffectViewModel<TransferInfoState, ActionEvent, SendConfig>() {
    val stateFlow: StateFlow<TransferInfoState> = MutableStateFlow(TransferInfoState()).asStateFlow()

    fun handleAction(event: ActionEvent) {
        val source: ValueSource = useCase
        val context = dispatcher
        // Every call launches a new collection, so two clicks run two collectors side by side.
        when (event) {
            ActionEvent.BackClicked -> {
                val flow = source.observe(false, context)
                val collector = BackClickedSuccessCollector(null, this)
                launchInVmWithoutLoadingScope(this, flow.onEach(collector))
            }
            ActionEvent.ConfirmClicked -> {
                val flow = source.observe(false, context)
                val collector = ConfirmClickedContinuation(null, this)
                launchInVmWithoutLoadingScope(this, flow.onEach(collector))
            }
        }
    }
}
