/*
 * Reacts to resource states by showing an unhandled failure's error text through the view model;
 * loading and success states are ignored.
 */
package unnamed

internal class PayoutApiGenerateKeyFailureCollector(private val viewModel: PayoutApiKeyViewModel) {
    suspend fun emit(result: Resource.ResourceState<*, *>) {
        when (result) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.Failure -> {
                // A failure already flagged as handled shows nothing.
                if (!result.isHandled) {
                    val message = StringValues.textOrEmpty(result.error as String?)
                    viewModel.showMessage(message)
                }
            }

            is Resource.ResourceState.ResourceSuccess -> Unit
        }
    }
}
