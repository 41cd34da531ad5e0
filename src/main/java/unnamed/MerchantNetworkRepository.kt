package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Switches off the payment form branding of the merchant given as params; its name and logos stay
 * on the server.
 */
class MerchantNetworkRepository(private val repository: MerchantBrandingRepository) :
    PaginatedUseCaseBase<Unit, String, String>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, String>>,
        params: String
    ) {
        // No name and no logos are sent, so the ones set before are kept.
        when (val result = repository.uploadIcons(null, params, false, null, null, null, true)) {
            is Result2.Failed -> emitData(collector, result.businessError)
            is Result2.Success -> emitValue(collector, Unit)
        }
    }
}
