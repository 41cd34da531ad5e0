/*
 * Mirrors a resource state into brandingState. Loading sets the flag, and success replaces the
 * whole state with the new settings.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal fun MerchantSettingsViewModel.handleBrandingState(state: Resource.ResourceState<*, *>) {
    when (state) {
        // Failures only clear the loading flag
        is Resource.ResourceState.Failure -> brandingState.update { it.copy(isLoading = false) }
        Resource.ResourceState.Loading -> brandingState.update { it.copy(isLoading = true) }
        is Resource.ResourceState.ResourceSuccess -> {
            // The cast assumes success data is a MerchantBrandingModel. Any other type throws
            // ClassCastException.
            val settings = state.data as MerchantBrandingModel
            brandingState.update {
                MerchantBrandState(
                    settings = settings,
                    isLoading = false,
                )
            }
        }
    }
}
