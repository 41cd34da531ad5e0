/*
 * Suspend handler for a resource result state that ignores loading and success and shows an error
 * alert on the withdrawal settings view model only for failures not yet handled.
 */
package unnamed

class DeleteWhitelistItemOnFailure(
    private val viewModel: WithdrawalSettingsViewModel
) : suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(result: Resource.ResourceState<*, *>) {
        when (result) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> Unit
            is Resource.ResourceState.Failure -> {
                // Only failures that nobody handled yet are shown as an error alert
                if (!result.isHandled) {
                    // The error is cast to a nullable String before textOrEmpty turns it into
                    // message text.
                    viewModel.showMessage(StringValues.textOrEmpty(result.error as String?), AlertVariant.ERROR)
                }
            }
        }
    }
}
