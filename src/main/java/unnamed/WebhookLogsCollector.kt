/*
 * Handles a resource state for the webhook logs screen: Loading sets isLoading in the view model's
 * state, success and failure pass without change, and any other state throws.
 */
package unnamed

internal class WebhookLogsCollector(reactiveViewModel: WebhookLogsViewModel) {
    private val viewModel: WebhookLogsViewModel = reactiveViewModel

    fun handle(resultState: Resource.ResourceState<*, *>) {
        if (resultState is Resource.ResourceState.Loading) {
            // A compare-and-set loop: if another writer changes the state between the read and the
            // set, the copy is rebuilt from the new value, so that change is not lost.
            while (true) {
                val mutableStateFlow = this.viewModel.state
                val value = mutableStateFlow.value
                if (mutableStateFlow.compareAndSet(value, value.copy(isLoading = true))) {
                    return
                }
            }
        } else if (resultState !is Resource.ResourceState.ResourceSuccess &&
            resultState !is Resource.ResourceState.Failure
        ) {
            // Reached only for states that are neither Loading, success nor failure.
            throw IllegalStateError(0)
        }
    }
}
