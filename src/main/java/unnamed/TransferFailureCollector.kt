/*
 * Collects a transfer's resource states and changes the view model only for failures not yet
 * handled, which it turns into UI text. The message is appended to errors, and the flags switch to
 * error.
 */
package unnamed

import kotlinx.coroutines.flow.update

class TransferFailureCollector(
    private val viewModel: TransferViewModel
) : suspend (Resource.ResourceState<String, *>) -> Unit {
    override suspend fun invoke(value: Resource.ResourceState<String, *>) {
        when (value) {
            is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> Unit
            is Resource.ResourceState.Failure -> Unit.takeIf { !value.isHandled }
                ?.let {
                    val message = uiText(value.error)
                    // update retries its lambda if the state changed meanwhile, so earlier errors
                    // are kept and the message is appended once.
                    viewModel.state.update {
                        it.copy(
                            isLoading = false,
                            isError = true,
                            isSuccess = false,
                            errors = it.errors.plus(message)
                        )
                    }
                }
        }
    }
}
