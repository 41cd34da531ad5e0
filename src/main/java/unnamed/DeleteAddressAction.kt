package unnamed

import kotlin.coroutines.Continuation

/**
 * The server's answer to removing an address: the confirmations it asked for open the code sheet;
 * a failure not handled yet is shown to the user.
 */
class DeleteAddressAction(
    private val viewModel: AddressDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Resource.ResourceState<List<ConfirmResult>, String?>) -> Unit {

    override suspend fun invoke(state: Resource.ResourceState<List<ConfirmResult>, String?>) {
        when (state) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> viewModel.confirmation.stateFlow.value = state.data
            is Resource.ResourceState.Failure -> if (!state.isHandled) viewModel.showMessage(state.error?.toUiText())
        }
    }
}
