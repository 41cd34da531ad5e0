/*
 * Maps a resource state onto the balance report view model. Loading sets isLoading in its state
 * flow, success and failure leave the state unchanged, and any other state throws
 * NoWhenBranchMatchedException.
 */
package unnamed

import kotlinx.coroutines.flow.update

class BalanceExportCollector(private val viewModel: BalanceReportViewModel) {
    suspend fun onState(resourceState: Resource.ResourceState<*, *>) {
        when (resourceState) {
            is Resource.ResourceState.Loading -> viewModel.stateFlow.update {
                it.copy(isLoading = true)
            }

            is Resource.ResourceState.ResourceSuccess -> {

            }

            is Resource.ResourceState.Failure -> {

            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
