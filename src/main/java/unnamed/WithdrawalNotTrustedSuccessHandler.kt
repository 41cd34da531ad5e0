/*
 * When the not-trusted wallets load succeeds, turns off the view model's loading flag and sends a
 * NotTrustedEvent with the list. Loading and failure states are ignored.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

class WithdrawalNotTrustedSuccessHandler(
    private val viewModel: WithdrawalSummaryViewModel,
) {

    fun handle(result: ResourceState<List<WalletListModel?>, *>) {
        when (result) {
            is ResourceState.Loading -> Unit
            is ResourceState.Failure -> Unit
            is ResourceState.ResourceSuccess -> {
                // The list may hold null entries and is passed on unfiltered.
                val notTrustedWallets = result.data
                viewModel.uiState.update { it.copy(isLoading = false) }
                viewModel.sendEvent(NotTrustedEvent(notTrustedWallets))
            }
        }
    }
}
