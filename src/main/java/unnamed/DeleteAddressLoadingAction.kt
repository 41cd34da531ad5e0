package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * The three steps of taking a trusted address off the secure wallets list (SecureWalletViewModel):
 * the list shows loading while the request runs, reloads once the address is gone, and a failure
 * is shown to the user.
 */
class DeleteAddressLoadingAction(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: SecureWalletViewModel,
) : suspend (Resource.ResourceState<List<ConfirmResult>, String>) -> Unit {

    override suspend fun invoke(state: Resource.ResourceState<List<ConfirmResult>, String>) {
        viewModel.state.update { it.copy(isLoading = state is Resource.ResourceState.Loading, isError = false) }
    }
}

class DeleteAddressSuccessAction(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: SecureWalletViewModel,
) : suspend (Resource.ResourceState<List<ConfirmResult>, String>) -> Unit {

    override suspend fun invoke(state: Resource.ResourceState<List<ConfirmResult>, String>) {
        if (state is Resource.ResourceState.ResourceSuccess) viewModel.addressPager.refresh()
    }
}

/** On a failure the row of [item] stays and the error is shown. */
class DeleteAddressFailureAction(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: SecureWalletViewModel,
    private val item: SingleSecureWalletUiModel,
) : suspend (Resource.ResourceState<List<ConfirmResult>, String>) -> Unit {

    override suspend fun invoke(state: Resource.ResourceState<List<ConfirmResult>, String>) {
        if (state is Resource.ResourceState.Failure) {
            viewModel.state.update { it.copy(isError = true) }
            if (!state.isHandled) viewModel.showMessage(state.error?.toUiText())
        }
    }
}
