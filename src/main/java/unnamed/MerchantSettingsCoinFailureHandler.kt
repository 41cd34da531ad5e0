/*
 * Shows a failure's error text through the view model, and ignores loading and success results.
 */
package unnamed

class MerchantSettingsCoinFailureHandler(private val viewModel: MerchantCoinSettingsViewModel) {
    fun handle(result: Resource.ResourceState<*, String>) {
        when (result) {
            is Resource.ResourceState.Loading -> {
            }

            is Resource.ResourceState.ResourceSuccess -> {
            }

            is Resource.ResourceState.Failure -> {
                // A failure already marked as handled shows no message.
                if (!result.isHandled) {
                    viewModel.showMessage(result.error.textOrEmpty())
                }
            }
        }
    }
}
