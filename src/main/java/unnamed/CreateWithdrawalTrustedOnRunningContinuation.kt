/*
 * Matches a resource state against all three cases but takes no action for loading, success or
 * failure.
 */
package unnamed

import unnamed.Resource.ResourceState

internal fun handleCreateWithdrawalTrustedOnRunning(state: ResourceState<*, *>) {
    when (state) {
        is ResourceState.Loading -> {}
        is ResourceState.ResourceSuccess -> {}
        is ResourceState.Failure -> {}
    }
}
