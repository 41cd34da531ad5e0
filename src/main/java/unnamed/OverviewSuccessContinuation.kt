/*
 * Updates the unread notification badge from a resource state. Loading and failure leave the view
 * model state untouched. Success reads the count and stores its formatted text.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class OverviewSuccessContinuation(
    private val viewModel: OverviewViewModel
) : suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(resource: Resource.ResourceState<*, *>) {
        when (resource) {
            is Resource.ResourceState.Loading -> return
            is Resource.ResourceState.ResourceSuccess<*> -> {
                // This assumes success data is a Number; toInt truncates, so 3.7 becomes 3.
                val count = (resource.data as Number).toInt()

                viewModel.state.update { state ->
                    // Counts above 98 are shown as "99+", zero or negative counts hide the badge.
                    val formattedCount = when {
                        // Examples: 150 gives "99+", 98 gives "98", and -2 gives null.
                        count != 0 && count > 98 -> "99+"
                        count in 1..98 -> count.toString()
                        else -> null
                    }
                    state.copy(unreadNotificationsCount = formattedCount)
                }
            }
            is Resource.ResourceState.Failure -> return
        }
    }
}
