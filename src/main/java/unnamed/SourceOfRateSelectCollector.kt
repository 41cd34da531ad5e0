/*
 * Collects resource states for SourceOfRateViewModel and sets selectLoader to true in its state
 * whenever a Loading state arrives.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SourceOfRateSelectCollector(
    private val viewModel: SourceOfRateViewModel,
) : FlowCollector<Resource.ResourceState<*, *>> {

    override suspend fun emit(emitted: Resource.ResourceState<*, *>) {
        // Success and Failure leave selectLoader unchanged, so this collector never sets it back
        // to false.
        when (emitted) {
            is Resource.ResourceState.Loading -> {
                viewModel.state.update { it.copy(selectLoader = true) }
            }

            is Resource.ResourceState.ResourceSuccess,
            is Resource.ResourceState.Failure,
            -> Unit
        }
    }
}
