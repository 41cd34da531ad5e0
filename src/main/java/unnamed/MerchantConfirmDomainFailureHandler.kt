/*
 * Reacts to a domain-confirmation result. Loading and success do nothing. An unhandled failure
 * clears the confirm-loading flag and then shows its error text.
 */
package unnamed

import kotlinx.coroutines.flow.update

class MerchantConfirmDomainFailureHandler(
    private val viewModel: MerchantConfirmDomainViewModel
) {
    operator fun invoke(result: Resource.ResourceState<*, *>) {
        when (result) {
            is Resource.ResourceState.Loading,
            is Resource.ResourceState.ResourceSuccess -> {}
            is Resource.ResourceState.Failure -> {
                // Failures already marked handled are skipped entirely, leaving the loading flag
                // untouched.
                if (!result.isHandled) {
                    val message = result.error as String?
                    viewModel.mutableState.update { state ->
                        state.copy(
                            isDomainConfirmLoading = false
                        )
                    }
                    // The message is shown after the state update, so the loading flag is already
                    // cleared.
                    viewModel.showMessage(message.textOrEmpty())
                }
            }
        }
    }
}
