package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the codes typed for removing an address. Gives the server's message when they are refused
 * (empty when it gave none), null when they passed and the address is gone.
 */
class ConfirmAddressesAction(
    private val viewModel: AddressDetailsViewModel,
    private val confirmations: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        val codes = ArrayList(confirmations.filterIsInstance<BatchItem>())
        return when (val checked = viewModel.whitelist.queryList(RequestType.ADDRESSES, codes)) {
            is Result2.Success -> {
                viewModel.onAddressDeleted()
                null
            }
            is Result2.Failed -> checked.businessError?.message.orEmpty()
        }
    }
}
