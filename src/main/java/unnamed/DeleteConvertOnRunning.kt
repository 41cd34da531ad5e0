package unnamed

/**
 * Reacts to the resource state of a running delete: a loading state marks the screen as loading.
 */
internal class DeleteConvertOnRunning(
    private val viewModel: ConvertDetailsViewModel
) : suspend (Resource.ResourceState<*, *>) -> Unit {
    override suspend fun invoke(resource: Resource.ResourceState<*, *>) {
        when (resource) {
            is Resource.ResourceState.Loading -> {
                // Retry until the state update wins the compare-and-set.
                while (true) {
                    val currentState = viewModel.state.value
                    // compareAndSet compares by equals, so a concurrent change makes the loop
                    // re-read rather than overwrite it.
                    if (viewModel.state.compareAndSet(currentState, currentState.copy(isLoading = true))) {
                        return
                    }
                }
            }
            is Resource.ResourceState.ResourceSuccess,
            is Resource.ResourceState.Failure<*> -> return
        }
    }
}
