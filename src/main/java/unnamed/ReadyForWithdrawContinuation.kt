/*
 * Decides whether the withdrawal form is ready to submit and streams that answer. When every field
 * check passes, it forwards the countdown timer's running flow from the view model; otherwise it
 * emits a single false.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class ReadyForWithdrawContinuation(
    private val viewModel: WithdrawalFormViewModel
) : suspend (FlowCollector<Boolean>, WithdrawalUiState) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>, state: WithdrawalUiState) {
        val withData = state.withdrawData != null
        val hasCryptoType = state.cryptoType != null
        val hasAddress = isValid(state.address)
        val hasCurrency = isValid(state.currency)
        val hasMemo = state.memoField.value != null
        // A state that does not require the travel rule passes this check, and an UNAVAILABLE
        // travel rule always fails it.
        val hasTravelRuleAddressForm: Boolean = if (!state.isTravelRuleRequired) {
            true
        } else {
            when (state.travelRuleType) {
                TravelRuleType.FIELDS -> {
                    // Every field must be non-blank and at most 255 characters; an empty field
                    // list passes.
                    state.travelRuleFields.all { field: OnFormFieldChanged ->
                        !field.value.isBlank() && field.value.length <= 255
                    }
                }

                TravelRuleType.FIELDS_WITH_SELECTION -> {
                    state.travelRuleFields.all { field: OnFormFieldChanged ->
                        !field.value.isBlank() && field.value.length <= 255
                    } && state.travelRuleSelection != null
                }

                TravelRuleType.UNAVAILABLE -> false
            }
        }

        // Ready only when every check passes; otherwise a single false is emitted
        val readyFlow: Flow<Boolean> = if (booleanArrayOf(
                withData,
                hasCryptoType,
                hasAddress,
                hasCurrency,
                hasMemo,
                hasTravelRuleAddressForm
            ).all { it }
        ) {
            // From here readiness tracks whether the timer is running, so it changes as the timer
            // starts and stops.
            viewModel.countdownTimer.isRunning
        } else {
            flowOf(false)
        }
        collector.emitAll(readyFlow)
    }
}
