/*
 * Reacts only to a failed result. Unless the failure is already marked handled, its error is cast
 * to a nullable string and passed through textOrEmpty to the view model as a message.
 */
package unnamed

class DomainConfirmOnFailure(
    private val result: Resource.ResourceState<*, *>,
    private val viewModel: MerchantConfirmDomainViewModel,
) {
    operator fun invoke() {
        when (result) {
            is Resource.ResourceState.Loading -> return
            is Resource.ResourceState.ResourceSuccess -> return
            is Resource.ResourceState.Failure -> handleError(result)
        }
    }

    private fun handleError(result: Resource.ResourceState.Failure<*>) {
        if (result.isHandled) return
        viewModel.showMessage(text = (result.error as String?).textOrEmpty())
    }
}
