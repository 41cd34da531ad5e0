/*
 * Reacts to a resource state after a transaction click. Only an unhandled failure does anything:
 * it clears the loading flag in the view model's UI state and shows the error text. Loading and
 * success states are ignored.
 */
package unnamed

class OnTransactionClickedCollector(val viewModel: TransactionsHistoryViewModel) {

    suspend operator fun invoke(value: Resource.ResourceState<*, *>) {
        when (value) {
            is Resource.ResourceState.Failure -> {
                if (!value.isHandled) {
                    // Throws ClassCastException if the error is neither a String nor null.
                    val message = value.error as String?
                    val currentState = viewModel.uiStateFlow
                    // The compare-and-set loop retries until loading is cleared, without
                    // overwriting a concurrent change to other fields.
                    while (true) {
                        val currentValue = currentState.value
                        if (currentState.compareAndSet(currentValue, currentValue.copy(isLoading = false))) break
                    }
                    // A null error passes a null message to showMessage.
                    viewModel.showMessage(message?.let { StringValues.fromRaw(it) })
                }
            }

            is Resource.ResourceState.Loading -> {}
            is Resource.ResourceState.ResourceSuccess -> {}
        }
    }
}
