/*
 * Receives resource states for CreateNewMerchantViewModel. A Loading state sets isLoading in the
 * view model's state flow, and success and failure change nothing here.
 */
package unnamed

import kotlinx.coroutines.flow.update

class SelectCourseOfSourceContinuation(
    private val viewModel: CreateNewMerchantViewModel
) : suspend (Resource.ResourceState<Unit, String>) -> Unit {

    override suspend fun invoke(value: Resource.ResourceState<Unit, String>) {
        when (value) {
            is Resource.ResourceState.Loading -> {
                viewModel.state.update { state -> state.copy(isLoading = true) }
            }
            is Resource.ResourceState.ResourceSuccess -> Unit
            is Resource.ResourceState.Failure -> Unit
        }
    }
}
