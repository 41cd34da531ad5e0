package unnamed

import kotlin.coroutines.Continuation

/** Once the server asked for the codes, [address] is the one the codes will remove. */
class DeleteAddressResultAction(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: AddressDetailsViewModel,
    private val address: String,
) : suspend (Resource.ResourceState<List<ConfirmResult>, String?>) -> Unit {

    override suspend fun invoke(state: Resource.ResourceState<List<ConfirmResult>, String?>) {
        if (state is Resource.ResourceState.ResourceSuccess) viewModel.removing = address
    }
}
