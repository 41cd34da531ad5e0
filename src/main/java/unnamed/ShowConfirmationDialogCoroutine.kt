/*
 * Turns a confirmation event into batch items and submits them through
 * viewModel.analytics.confirm. Failure goes to the action's onFailure, and success goes to
 * navigation and state updates. The call starts through launchSaveable, keyed by checkRequestId,
 * with LaunchPolicy.SKIP.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class ShowConfirmationDialogCoroutine(
    private val viewModel: StakingCoinDetailViewModel,
) : suspend (DialogAction.Event.Confirmation) -> Unit {

    override suspend fun invoke(action: DialogAction.Event.Confirmation) {
        val batchItems = action.confirmList.map {
            BatchItem(it.type, it.code, it.value)
        }
        // invoke returns only after the children launched in this scope finish.
        coroutineScope {
            viewModel.analytics.confirm(batchItems, this)
                .onResourceFailure(action.onFailure)
                .onResourceSuccess {
                    // Runs the caller's callback first, then starts navigation in viewModelScope,
                    // before the state updates.
                    action.onSuccess()
                    viewModel.collectFlow(viewModel.navigator.navigate(Unit, viewModel.viewModelScope))
                    viewModel.state.update {
                        // A null transaction stays null; otherwise only its status changes to
                        // UNSTAKED.
                        it.copy(transaction = it.transaction?.copy(status = StakingStatus.UNSTAKED))
                    }
                    viewModel.state.update {
                        it.copy(isProcessing = true)
                    }
                }
                .launchSaveable(viewModel.checkRequestId, this, LaunchPolicy.SKIP)
        }
    }
}
