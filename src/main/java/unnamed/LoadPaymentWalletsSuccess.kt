/*
 * Applies the result of loading payment currencies to the view model's UI state. Only a success
 * changes the state: it stores the filtered list and clears isLoading, while loading and failure
 * leave the state as it is.
 */
package unnamed

import kotlinx.coroutines.flow.update

class LoadPaymentWalletsSuccess(
    val viewModel: PaymentCurrencySelectionViewModel
) {
    suspend fun onSuccess(result: Resource.ResourceState<List<PaymentCurrencyModel>, *>) {
        when (result) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                // Crypto currencies without any network are not offered for selection
                viewModel.uiState.update {
                    // update can rerun this lambda if the state changes concurrently, so it must
                    // stay free of side effects; a fiat currency with no networks is still kept.
                    it.copy(
                        currencies = result.data.filter { it.type != CurrencyKind.CRYPTOCURRENCY || !it.networks.isNullOrEmpty() },
                        isLoading = false
                    )
                }
            }
            is Resource.ResourceState.Failure -> Unit
        }
    }
}
