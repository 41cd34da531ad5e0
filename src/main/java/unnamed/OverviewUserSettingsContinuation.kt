/*
 * On a successful user-settings load, copies the KYC status key into the overview state; loading
 * and failure change nothing.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal fun OverviewViewModel.onUserSettingsResult(resource: Resource.ResourceState<SettingsModel, *>) {
    when (resource) {
        is Resource.ResourceState.Loading -> {}

        is Resource.ResourceState.ResourceSuccess -> {
            val details = resource.data
            state.update {
                // A null kycStatus stores a null key.
                it.copy(
                    kycStatusKey = details.kycStatus?.key
                )
            }
        }

        is Resource.ResourceState.Failure -> {}
    }
}
