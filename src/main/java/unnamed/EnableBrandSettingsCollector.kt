/*
 * Serves as a suspend callback for resource states. Loading and failure states do nothing. On
 * success it asks the merchant repository for brandName's settings within the view model's scope.
 * It then hands those settings and the merchant job id to MessageDialogs.show.
 */
package unnamed

import androidx.lifecycle.viewModelScope

// Handles the state emitted while merchant brand settings are being enabled
class EnableBrandSettingsCollector(
    val viewModel: MerchantBrandingViewModel,
    val brandName: String
) : suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(resourceState: Resource.ResourceState<*, *>) {
        when (resourceState) {
            is Resource.ResourceState.Loading, is Resource.ResourceState.Failure -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                // brandSettingsFor is called again on every success state, so each success
                // requests the settings anew.
                MessageDialogs.show(
                    viewModel,
                    viewModel.merchantRepository.brandSettingsFor(brandName, viewModel.viewModelScope),
                    viewModel.merchantJobId,
                    null,
                    6
                )
            }
        }
    }
}
