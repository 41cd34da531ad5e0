/*
 * Fetches a list of PriceItem for a wallet, network and uuid through invoker, then passes the
 * outcome into the flow of the paginated base.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CountryRegionUseCase(val invoker: RequestInvoker) :
    PaginatedUseCaseBase<List<PriceItem>, String, GetNetworksByWalletUuidUseCaseData>() {

    override suspend fun factory(flow: FlowCollector<Resource.ResourceState<List<PriceItem>, String>>, filter: GetNetworksByWalletUuidUseCaseData) {
        // A null or empty currency selects executeLimited without it; otherwise execute receives
        // the currency. A failed result emits null rather than throwing.
        when (val result = when {
            filter.currency.isNullOrEmpty() -> invoker.executeLimited(filter.walletType, filter.networkType, filter.uuid)
            else -> invoker.execute(filter.walletType, filter.networkType, filter.uuid, filter.currency)
        }) {
            is Result2.Success -> collectData(flow, result.data)
            is Result2.Failed -> emitData(flow, null)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
