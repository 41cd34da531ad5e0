/*
 * Use case that takes no input and asks the repository for trade activity once per run. It routes
 * the outcome into the given collector: a failure's businessError goes to emitData, and a
 * success's data goes to collectData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TradeActivityCollector(
    val delegate: TradeActivityRepository
) : UseCase<List<TradeActivityItem>, String, Unit>() {

    override suspend fun factory(scope: FlowCollector<Resource.ResourceState<List<TradeActivityItem>, String>>, input: Unit) {
        return collectActivity(scope)
    }

    suspend fun collectActivity(scope: BI0) {
        val result = delegate.getTradeActivity()
        when (result) {
            is Result2.Failed -> {
                val data = result.businessError
                emitData(scope, data)
            }
            is Result2.Success -> {
                val data = result.data
                collectData(scope, data)
            }
        }
    }
}
