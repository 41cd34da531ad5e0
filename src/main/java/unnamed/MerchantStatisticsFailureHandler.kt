/*
 * Shows the error text of an unhandled statistics failure through the detail view model. Loading,
 * success and handled failures do nothing.
 */
package unnamed

internal class MerchantStatisticsFailureHandler(
    private val viewModel: MerchantDetailViewModel
) {
    operator fun invoke(result: Resource.ResourceState<*, *>) {
        when (result) {
            is Resource.ResourceState.Loading,
            is Resource.ResourceState.ResourceSuccess -> {}
            is Resource.ResourceState.Failure -> {
                if (!result.isHandled) {
                    // The error is cast to a nullable String before being turned into display
                    // text.
                    val message = (result.error as String?).textOrEmpty()
                    viewModel.showMessage(message)
                }
            }
        }
    }
}
