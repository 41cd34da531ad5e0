package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A merchant's turnover for a date range (v1/merchant/statistics): emits the turnover info on
 * success, the server's error text on failure.
 */
class PaymentsRepository(
    private val repository: ApiCallRepository
) : CachedFlowProducer<MerchantTurnoverInfo, String, GetMerchantStatisticsUseCaseData>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<MerchantTurnoverInfo, String>>,
        params: GetMerchantStatisticsUseCaseData
    ) {
        when (val result = repository.fetchByDateRange(params.uuid, params.start, params.end)) {
            is Result2.Failed -> emitData(collector, result.businessError)
            is Result2.Success -> collectData(collector, result.data.result)
        }
    }
}
