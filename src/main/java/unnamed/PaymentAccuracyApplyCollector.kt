/*
 * Collects resource states from a flow and copies only the loading phase into the view model's
 * accuracy state; failure and success leave it untouched.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PaymentAccuracyApplyCollector(
    private val viewModel: PaymentAccuracyViewModel
) : FlowCollector<Resource.ResourceState<*, *>> {
    override suspend fun emit(value: Resource.ResourceState<*, *>) {
        when (value) {
            is Resource.ResourceState.Loading -> {
                // update applies the copy as an atomic compare-and-set on the MutableStateFlow, so
                // concurrent writers are not lost; only isLoading changes.
                viewModel.accuracyState.update { it.copy(isLoading = true) }
            }
            is Resource.ResourceState.Failure,
            is Resource.ResourceState.ResourceSuccess -> {
                // Nothing to update for these states
            }
        }
    }
}
