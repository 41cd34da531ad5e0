/*
 * Handles resource states: Loading sets isLoading in the view model's state, success and failure
 * are ignored, and any other state throws.
 */
package unnamed

import kotlinx.coroutines.flow.update

class OnLanguageSelectedCollector(
    val viewModel: LanguageDisplayViewModel,
) {

    suspend fun invoke(resourceState: Resource.ResourceState<*, *>) {
        when {
            resourceState is Resource.ResourceState.Loading -> {
                // update applies the copy atomically, retrying if the state changes concurrently.
                viewModel.state.update { obj: LanguageDisplayState -> obj.copy(isLoading = true) }
            }

            resourceState is Resource.ResourceState.ResourceSuccess -> {}
            resourceState is Resource.ResourceState.Failure -> {}
            else -> throw IllegalStateError(0)
        }
    }
}
