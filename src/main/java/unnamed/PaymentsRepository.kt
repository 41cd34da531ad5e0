/*
 * Fetches a merchant's statistics for a date range and turns the answer into flow states.
 * getStatistics goes through the inherited execute with the caller's scope. factory is the
 * override that makes the single repository call and emits its outcome to the collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A merchant's statistics for a date range (v1/merchant/statistics): emits the statistics on
 * success, the server's error text on failure.
 */
class PaymentsRepository(
    private val repository: ApiCallRepository
) : PaginatedUseCaseBase<MerchantStatisticsModel, String, GetMerchantStatisticsUseCaseData>() {

    /**
     * The scope is passed straight to the base class's execute.
     */
    fun getStatistics(params: GetMerchantStatisticsUseCaseData, scope: CoroutineScope): Flow<Resource.ResourceState<MerchantStatisticsModel, String>> =
        execute(params, scope)

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<MerchantStatisticsModel, String>>,
        params: GetMerchantStatisticsUseCaseData
    ) {
        // A failure hands the business error to emitData. A success maps the response's inner data
        // with toModel. When that inner data is null, toModel is skipped and collectData receives
        // null.
        when (val result = repository.fetchByDateRange(params.uuid, params.start, params.end)) {
            is Result2.Failed -> emitData(collector, result.businessError)
            is Result2.Success -> collectData(collector, result.data.data?.toModel())
        }
    }
}
