/*
 * Reacts only to Loading results by setting the view model's domain-check loading flag through an
 * atomic state update. Success and failure leave the state untouched.
 */
package unnamed

import kotlinx.coroutines.flow.update

class MerchantConfirmDomainRunningCollector(
    private val viewModel: MerchantConfirmDomainViewModel
) {

    suspend fun emit(result: Resource.ResourceState<Any?, Any?>) {
        when (result) {
            is Resource.ResourceState.Loading -> {
                viewModel.mutableState.update {
                    it.copy(
                        isDomainCheckLoading = true
                    )
                }
            }

            is Resource.ResourceState.ResourceSuccess,
            is Resource.ResourceState.Failure -> Unit
        }
    }
}
