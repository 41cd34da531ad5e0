/*
 * Seeds the result screen's state with its transaction UUID, stored as empty text when null, and
 * then submits the withdrawal and fetches personal info in that order.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class WithdrawalResultConfigCoroutine(private val viewModel: WithdrawalResultViewModel, private val result: Screen.WithdrawalResult) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.update { state ->
            state.copy(
                transactionUuid = result.transactionUuid ?: ""
            )
        }

        viewModel.submitWithdrawal(result.withdrawal)
        // Receives the raw nullable UUID, not the empty-text value kept in state.
        viewModel.fetchPersonalInfo(result.transactionUuid, result.mode)
    }
}
