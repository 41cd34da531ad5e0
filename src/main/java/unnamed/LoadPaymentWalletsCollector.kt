/*
 * Collects resource states for a view model. A Loading state sets isLoading in its UI state, while
 * success and failure states change nothing here.
 */
package unnamed

import kotlinx.coroutines.flow.update

class LoadPaymentWalletsCollector(
    val instance: PaymentCurrencySelectionViewModel,
) : suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(result: Resource.ResourceState<*, *>) = when (result) {
        is Resource.ResourceState.Loading -> instance.uiState.update { it.copy(isLoading = true) }
        is Resource.ResourceState.ResourceSuccess, is Resource.ResourceState.Failure -> Unit
    }
}
