/*
 * Reacts to a coin selector screen-start result: loading and success are ignored. A failure not
 * yet handled clears the view model's loading flag and shows the failure's error as a message.
 */
package unnamed

import unnamed.Resource.ResourceState

class OnScreenStartedFailureContinuation(private val viewModel: CoinSelectorViewModel) {
    suspend fun handle(result: ResourceState<*, *>) {
        when (result) {
            is ResourceState.Loading -> return
            is ResourceState.ResourceSuccess -> return
            is ResourceState.Failure -> {
                if (!result.isHandled) {
                    val message = result.error as String
                    val state = viewModel.state
                    // The compare-and-set loop retries until loading is cleared without
                    // overwriting a state update made in between.
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(value, (value as CoinSelectorState).copy(isLoading = false))) break
                    }
                    viewModel.showMessage(StringValues.textOrEmpty(message))
                }
            }
        }
    }
}
