/*
 * Maps resource states for EnableTwoFaViewModel onto its UI state: a Loading state sets isLoading
 * to true, while Failure and ResourceSuccess leave the state unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

internal class RunningStateCollector(
    private val viewModel: EnableTwoFaViewModel
) {
    suspend fun collect(it: ResourceState<*, *>) {
        when (it) {

            is ResourceState.Failure -> {
                // DO nothing
            }
            is ResourceState.Loading -> {
                // update applies the copy to the current value atomically, so concurrent writes to
                // other fields are kept.
                viewModel.mutableState.update {
                    it.copy(
                        isLoading = true
                    )
                }
            }

            is ResourceState.ResourceSuccess -> {
                //Do nothing
            }
        }
    }
}
