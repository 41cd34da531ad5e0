/*
 * Builds a resource-state handler for TwoFaViewModel that ignores loading and success and shows a
 * failure's error as a message.
 */
package unnamed

internal fun switchInfoFailureHandler(
    viewModel: TwoFaViewModel
): suspend (Resource.ResourceState<*, *>) -> Unit = { resource ->
    when (resource) {
        is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> {}
        is Resource.ResourceState.Failure -> {
            // Failures already marked handled are skipped; the error must be a String or null for
            // the cast to succeed.
            if (!resource.isHandled) viewModel.showMessage(
                StringValues.textOrEmpty(
                    resource.error as String?
                )
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
