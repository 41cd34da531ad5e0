/*
 * Reacts to a resource result for the source-of-rate view model: an unhandled failure stops the
 * selection loader and shows the error text, while loading and success do nothing.
 */
package unnamed

import kotlinx.coroutines.flow.update

class OnFailureContinuation(
    private val viewModel: SourceOfRateViewModel
) {
    fun onFailure(
        result: Resource.ResourceState<*, *>
    ) {
        when(result) {
            is Resource.ResourceState.Failure<*> -> {
                if (result.isHandled.not()) {
                    val message = result.error as String
                    viewModel.state.update { it.copy(selectLoader = false) }
                    viewModel.showMessage(UiText.Str(message))
                }
            }
            is Resource.ResourceState.Loading -> { }
            is Resource.ResourceState.ResourceSuccess -> { }
        }
    }
}
