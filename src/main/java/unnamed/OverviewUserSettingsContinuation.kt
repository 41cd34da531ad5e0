package unnamed

import kotlinx.coroutines.flow.update

/**
 * Only a success changes state; loading and failure leave kycStatusKey unchanged.
 */
private fun OverviewViewModel.onUserSettingsResult(resource: Resource<SettingsModel, *>) {
    when (resource) {
        is Resource.Loading -> {}

        is Resource.ResourceSuccess -> {
            val details = resource.value
            initialState.update {
                it.copy(
                    kycStatusKey = details.kycStatus?.key
                )
            }
        }

        is Resource.Failure -> {}
    }
}
