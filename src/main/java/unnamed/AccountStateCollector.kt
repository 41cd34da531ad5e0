/*
 * Dispatches resource states for an account screen: only a success changes anything, copying into
 * the view model's UI state whether the user info reports a password, while loading and failure
 * states are ignored.
 */
package unnamed

import kotlinx.coroutines.flow.update

class AccountStateCollector(
    private val viewModel: AccountViewModel
) {

    private fun onLoading(success: Resource.ResourceState.Loading) = Unit

    private fun onSuccess(
        success: Resource.ResourceState.ResourceSuccess<UserInfoModel>
    ) = with(success.data) {
        viewModel.uiState.update {
            // Null counts as false, so hasPassword becomes true only when the flag is exactly
            // true.
            it.copy(hasPassword = hasPassword == true)
        }
    }

    private fun onFailure(error: Resource.ResourceState.Failure<*>) = Unit

    @Suppress("UNCHECKED_CAST")
    fun collect(state: Resource.ResourceState<*, *>) = when (state) {
        is Resource.ResourceState.Loading -> onLoading(state)
        is Resource.ResourceState.ResourceSuccess<*> -> onSuccess(state as Resource.ResourceState.ResourceSuccess<UserInfoModel>)
        is Resource.ResourceState.Failure<*> -> onFailure(state)
    }
}
