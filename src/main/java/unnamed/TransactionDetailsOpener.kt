/*
 * Handles a transaction lookup result in the history view model. Loading and failure do nothing.
 * On success, if a check is still running, a V3 model opens its details screen and a plain model
 * shows an error.
 */
package unnamed

import com.belvirel.corenavigation.Screen

import kotlinx.coroutines.flow.update

suspend fun TransactionsHistoryViewModel.handleTransactionResult(transactionState: Resource.ResourceState<*, *>, transactionId: String) {
    when (transactionState) {
        is Resource.ResourceState.Loading -> Unit
        is Resource.ResourceState.ResourceSuccess -> {
            val transaction = transactionState.data
            if (mutableUiState.value.transactionCheckIsRunning) {
                if (transaction is TransactionModelV3) {
                    sendEffect(TransactionFilterEffect(Screen.TransactionDetails(transactionId)))
                } else if (transaction is TransactionModel) {
                    showError(transaction.toUiModel())
                } else throw NoWhenBranchMatchedException()
            }

            // Cleared after every success, so a repeated success skips the effects until a new
            // check sets the flag again.
            mutableUiState.update { it.copy(transactionCheckIsRunning = false) }
        }
        is Resource.ResourceState.Failure -> Unit
        else -> throw NoWhenBranchMatchedException()
    }
}
