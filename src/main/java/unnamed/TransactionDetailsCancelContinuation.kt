/*
 * Extension on TransactionDetailsViewModel that applies a withdrawal-cancel result: on success it
 * marks the shown transaction as no longer cancelable, while loading and failure leave the state
 * unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal fun TransactionDetailsViewModel.handleCancelResult(
    cancelResult: Resource.ResourceState<WithdrawalCancelModel, *>,
) {
    when (cancelResult) {
        is Resource.ResourceState.Loading -> {}
        is Resource.ResourceState.ResourceSuccess -> {
            _stateFlow.update { state ->
                state.copy(
                    transaction = (state.transaction as? WalletTransactionUiModel)?.copy(
                        isCancelable = false
                    )
                )
            }
        }
        is Resource.ResourceState.Failure -> {}
    }
}
