/*
 * Reacts to a terminate-session result.
 */
package unnamed

internal class TerminateSessionCollector(
    private val viewModel: ActiveSessionsViewModel
) {
    suspend fun collect(result: Resource.ResourceState<Unit, *>) {
        // Only success reloads the active sessions; Loading and Failure do nothing.
        when (result) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> viewModel.loadActiveSessions()
            is Resource.ResourceState.Failure -> Unit
        }
    }
}
