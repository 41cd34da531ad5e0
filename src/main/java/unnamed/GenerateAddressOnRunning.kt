/*
 * Marks address generation as running in the view model's state when a loading status arrives.
 * Success and failure leave the state untouched.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

class GenerateAddressOnRunning(private val generateAddressViewModel: GenerateAddressViewModel) {
    operator fun invoke(status: ResourceState<Address?, *>) {
        when (status) {
            is ResourceState.Loading -> {
                generateAddressViewModel.stateFlow.update { it.copy(generateAddressOnRunning = true) }
            }

            is ResourceState.ResourceSuccess, is ResourceState.Failure -> Unit
        }
    }
}
