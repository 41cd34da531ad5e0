/*
 * Shows a failure's error as an error alert unless that failure is already marked handled; loading
 * and success states do nothing.
 */
package unnamed

import unnamed.Resource.ResourceState

internal fun ApiWhitelistViewModel.handleLoadWhitelistItemsFailure(
    state: ResourceState<*, *>
) {
    when (state) {
        is ResourceState.Loading -> {}
        is ResourceState.ResourceSuccess -> {}
        is ResourceState.Failure -> {
            if (!state.isHandled) {
                // The error is cast to String, so a non-string error throws ClassCastException.
                val text = StringValues.fromString(state.error as String)
                showMessage(text, AlertVariant.ERROR)
            }
        }
    }
}
