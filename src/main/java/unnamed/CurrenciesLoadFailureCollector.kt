/*
 * Handles a currencies load result. Loading and success states are ignored, and a failure already
 * marked handled is skipped. Any other failure shows its error, which must be a String, as a
 * message and then clears the balances loading flag.
 */
package unnamed

class CurrenciesLoadFailureCollector(val viewModel: CurrenciesViewModel) {

    suspend operator fun invoke(state: Resource.ResourceState<*, *>) {
        when (state) {
            is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> return
            is Resource.ResourceState.Failure -> {
                if (state.isHandled) return
                val messageText = StringValues.ofText(state.error as String)
                viewModel.showMessage(text = messageText)
                val balancesState = viewModel._balancesState
                // This retries the copy against the newest value whenever another writer changes
                // the state between the read and the compareAndSet.
                while (true) {
                    val current = balancesState.value
                    val newValue = current.copy(isLoading = false)
                    if (balancesState.compareAndSet(current, newValue)) break
                }
            }
        }
    }
}
