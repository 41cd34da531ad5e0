/*
 * Handles commission-list resource states. Only Loading changes the view model's state, setting
 * isLoading while keeping the current list.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

internal class MerchantCommissionOnRunning(
    private val viewModel: MerchantCommissionViewModel
) {
    suspend operator fun invoke(resourceState: ResourceState<List<CommissionItem>, *>) {
        when (resourceState) {
            is ResourceState.Loading -> {
                // MutableStateFlow.update retries its compare-and-set, so concurrent updates are
                // not lost.
                viewModel.uiState.update { state ->
                    state.copy(
                        isLoading = true,
                        commissionList = state.commissionList,
                    )
                }
            }

            is ResourceState.ResourceSuccess,
            is ResourceState.Failure -> Unit
        }
    }
}
