/*
 * Reacts to a resource state. Loading and success do nothing. An unhandled failure clears loading,
 * stores the ApiError's errors in the state and shows its message.
 */
package unnamed

import kotlinx.coroutines.flow.update

/* synthetic */ class OnAddAddressFailureLambda(private val viewModel: AddEditAddressAutoWithdrawalViewModel) {
    operator fun invoke(state: Resource.ResourceState<*, *>) {
        if (state is Resource.ResourceState.Loading) return
        if (state is Resource.ResourceState.ResourceSuccess) return
        if (state is Resource.ResourceState.Failure) {
            // An already handled failure falls through to the return with no change.
            if (!state.isHandled) {
                val value = state.error as ApiError?
                viewModel.uiState.update { it.copy(isLoading = false, errors = value?.errors) }
                viewModel.showMessage(value?.message.textOrEmpty())
            }
            return
        }
        // Reached only by a state that is none of the three subtypes.
        throw NoWhenBranchMatchedException()
    }
}
