/*
 * Reacts to resource states by showing a message in the view model only for failures not yet
 * handled; loading and success states are ignored.
 */
package unnamed

class ExchangeRateFailureCollector(
    private val viewModel: CreateNewMerchantViewModel,
) : suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(value: Resource.ResourceState<*, *>) {
        when (value) {
            is Resource.ResourceState.Loading,
            is Resource.ResourceState.ResourceSuccess,
            -> {
                // nothing to do
            }

            is Resource.ResourceState.Failure -> {
                if (!value.isHandled) {
                    // The error must be a String, or this cast throws.
                    viewModel.showMessage((value.error as String).toUiText())
                }
            }
        }
    }
}
