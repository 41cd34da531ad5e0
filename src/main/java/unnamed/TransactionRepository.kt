package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Cancels a pending withdrawal: the transaction's uuid goes to the payout cancel request; a
 * failure passes on the server's message.
 */
class TransactionRepository(
    private val payoutSource: CoroutineApiClient
) : UseCase<WithdrawalCancelResponse, String?, String>() {

    override suspend fun factory(
        flowCollector: FlowCollector<Resource.ResourceState<WithdrawalCancelResponse, String?>>,
        params: String
    ) {
        when (val result = payoutSource.lookupByKey(params)) {
            is Result2.Failed<*> -> emitData(flowCollector, result.businessError as String?)
            is Result2.Success<*> -> collectData(flowCollector, result.data as WithdrawalCancelResponse?)
        }
    }
}
