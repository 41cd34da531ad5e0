/*
 * Fetches a wallet's transactions through one of four API caller calls, chosen by wallet type, and
 * emits the result. getTransactions reuses factory to build one pager page by capturing what it
 * emits.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class WalletTypeDispatcher(
    private val walletSource: ApiCaller
) : UseCase<WalletTransactionsModel, String?, GetTransactionsData>() {

    override suspend fun factory(
        flowCollector: FlowCollector<Resource.ResourceState<WalletTransactionsModel, String?>>,
        params: GetTransactionsData
    ) {
        val request = params.request
        // The when has no else, so it must cover every WalletType entry, and each entry maps to
        // its own request call.
        val result = when (params.domain) {
            WalletType.PERSONAL -> walletSource.saveByRequest(request)
            WalletType.BUSINESS -> walletSource.fetchByRequest(request)
            WalletType.P2P_TRADE -> walletSource.findByRequest(request)
            WalletType.SPOT_TRADE -> walletSource.lookupByRequest(request)
        }
        when (result) {
            is Result2.Failed<*> -> emitData(flowCollector, result.businessError as String?)
            is Result2.Success<*> -> collectData(flowCollector, result.data as WalletTransactionsModel?)
        }
    }

    /**
     * One page of the wallet type's transactions for a pager: the page's transactions with its
     * cursors, or the server's error text.
     */
    suspend fun getTransactions(params: GetTransactionsData): PagingResult<TransactionModel> {
        var last: Resource.ResourceState<WalletTransactionsModel, String?> = Resource.ResourceState.Loading
        // The lambda serves as the FlowCollector and keeps only the latest emitted state, so a
        // later emission replaces earlier ones.
        factory({ last = it }, params)
        // A success keeps only the TransactionModel elements, which also drops nulls, and falls
        // back to a default PaginateModel.
        return when (val state = last) {
            is Resource.ResourceState.ResourceSuccess ->
                PagingResult.Page(state.data.transactions.orEmpty().filterIsInstance<TransactionModel>(), state.data.paginate ?: PaginateModel())
            is Resource.ResourceState.Failure -> PagingResult.Error(state.error)
            // If factory emitted nothing, the state stays Loading and the page becomes an error
            // built with default arguments.
            Resource.ResourceState.Loading -> PagingResult.Error()
        }
    }
}
