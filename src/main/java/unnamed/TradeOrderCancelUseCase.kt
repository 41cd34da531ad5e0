/*
 * Cancels an exchange order through the repository using the string params. A Failed result calls
 * emitData with null, while a Success passes its data to collectData on the same collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TradeOrderCancelUseCase(
    private val repository: ExchangeOrderSource
) : PaginatedUseCaseBase<Boolean, String, String>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Boolean, String>>, params: String) {
        when (val result = repository.cancelOrder(params)) {
            is Result2.Failed -> emitData(collector, null)

            is Result2.Success -> collectData(collector, result.data)
        }
    }
}
