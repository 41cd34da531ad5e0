/*
 * Reacts to each resource state. Loading and success are ignored, and a failure that is not yet
 * handled is shown to the user as an error alert through the view model.
 */
package unnamed

internal class CancelFailureCollector(
    val viewModel: BaseViewModel
) : suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(state: Resource.ResourceState<*, *>) {
        if (state !is Resource.ResourceState.Loading &&
            state !is Resource.ResourceState.ResourceSuccess
        ) {
            // Any state other than loading, success or failure is rejected with an error.
            if (state !is Resource.ResourceState.Failure<*>) {
                throw IllegalStateError(0)
            }
            if (!state.isHandled) {
                // The failure's error payload must be a String, because it becomes the alert text.
                val message = state.error as String
                val text = StringValues.fromRaw(message)
                viewModel.showMessage(text, AlertVariant.ERROR)
            }
        }
    }
}
