/*
 * Reacts to a resource state: loading and success are ignored, while a failure not yet handled
 * sets useStakeAll to false in the view model's state.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun ClaimAllRewardsCollector.collect(
    it: Resource.ResourceState<*, *>
) {
    when (it) {
        is Resource.ResourceState.Loading -> {}
        is Resource.ResourceState.ResourceSuccess<*> -> {}
        is Resource.ResourceState.Failure -> {
            // A failure already marked handled leaves the state unchanged.
            if (!it.isHandled) {
                val reason = it.error
                viewModel.state.update { previous ->
                    previous.copy(useStakeAll = false)
                }
            }
        }
    }
}
