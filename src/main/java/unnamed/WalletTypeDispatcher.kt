package unnamed

import kotlinx.coroutines.flow.FlowCollector

class WalletTypeDispatcher(
    private val walletSource: ApiCaller
) : UseCase<WalletTransactionsModel, String?, GetTransactionsData>() {

    override suspend fun factory(
        flowCollector: FlowCollector<Resource.ResourceState<WalletTransactionsModel, String?>>,
        ev: GetTransactionsData
    ) {
        val request = ev.request
        // Each wallet type calls its own source method. This when has no else branch, so a new
        // WalletType entry must be mapped here.
        val result = when (ev.domain) {
            WalletType.PERSONAL -> walletSource.saveByRequest(request)
            WalletType.BUSINESS -> walletSource.fetchByRequest(request)
            WalletType.P2P_TRADE -> walletSource.findByRequest(request)
            WalletType.SPOT_TRADE -> walletSource.lookupByRequest(request)
        }
        // Failures pass on the business error text.
        when (result) {
            is Result2.Failed<*> -> emitData(flowCollector, result.businessError as String?)
            is Result2.Success<*> -> collectData(flowCollector, result.data as WalletTransactionsModel?)
        }
    }
}
