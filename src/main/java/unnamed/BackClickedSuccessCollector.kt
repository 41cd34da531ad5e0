/*
 * Turns a successful Unit resource into a BackClickAction sent to the transitional view model;
 * loading and failure states do nothing.
 */
package unnamed

class BackClickedSuccessCollector(
    val viewModel: TransitionalViewModel
) {
    suspend fun collect(it: Resource.ResourceState<Unit, *>) {
        when (it) {
            is Resource.ResourceState.Loading -> {}
            is Resource.ResourceState.ResourceSuccess -> viewModel.handleAction(
                action = BackClickAction
            )

            is Resource.ResourceState.Failure -> {}
        }
    }
}
