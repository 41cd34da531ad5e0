package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TradeOrderCancelUseCase(
    private val repository: TradeOrderRepository
) : PaginatedUseCaseBase<Boolean, String, String>() {

    /**
     * On failure, emitData is called with null. On success, result.data goes to collectData.
     */
    override suspend fun factory(collector: FlowCollector<Resource.State<Boolean, String>>, params: String) {
        when (val result = repository.cancelOrder(params)) {
            is Outcome.Failure -> emitData(collector, null)

            is Outcome.Success<*> -> collectData(collector, result.data)
        }
    }
}
