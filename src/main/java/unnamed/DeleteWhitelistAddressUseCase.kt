package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Asks the server to take whitelisted addresses off the whitelist; the server answers with the
 * confirmations (codes) it waits for before it removes them.
 */
class DeleteWhitelistAddressUseCase(private val service: ServiceClient) :
    UseCase<List<ConfirmResult>, String?, DeleteAddressesParams>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String?>>,
        input: DeleteAddressesParams,
    ) {
        val confirmations = ArrayList<ConfirmResult>()
        for (address in input.addresses) {
            when (val result = service.queryByString(address)) {
                is Result2.Failed -> return emitData(collector, (result.businessError as? ErrorBody)?.message)
                is Result2.Success -> confirmations.addAll(result.data)
            }
        }
        collectData(collector, confirmations)
    }
}
