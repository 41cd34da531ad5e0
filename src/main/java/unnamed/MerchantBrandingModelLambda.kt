package unnamed

import kotlinx.coroutines.flow.update

internal fun MerchantSettingsViewModel.handleBrandingState(state: Resource.ResourceState<*, *>) {
    when (state) {
        // Failures leave the state unchanged
        is Resource.ResourceState.Failure -> {}
        Resource.ResourceState.Loading -> brandingState.update { it.copy(isLoading = true) }
        is Resource.ResourceState.ResourceSuccess -> {
            // This cast throws if a success carries anything other than a MerchantBrandingModel.
            val settings = state.data as MerchantBrandingModel
            brandingState.update {
                // This builds a new state instead of copying, so any other field takes its
                // default.
                MerchantBrandState(
                    settings = settings,
                    isLoading = false,
                )
            }
        }
    }
}
