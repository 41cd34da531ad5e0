/*
 * Sets isLoading on the view model's state when a Loading result arrives. Success and failure
 * results change nothing here.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class CreateTicketRunningCollector(private val viewModel: CreateTicketViewModel) {

    fun emit(result: Resource.ResourceState<*, *>) {
        when (result) {
            is Resource.ResourceState.Loading -> viewModel.mutableState.update { it.copy(isLoading = true) }

            is Resource.ResourceState.ResourceSuccess,
            is Resource.ResourceState.Failure,
            -> Unit
        }
    }
}
