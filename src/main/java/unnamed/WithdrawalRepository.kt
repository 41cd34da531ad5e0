package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows a travel-rule check: asks the server for its status, emits each answer, and asks again
 * after the interval while the check is not completed.
 */
class WithdrawalRepository(
    private val travelRuleSource: ConvertRemoteSource
) : UseCase<TravelRuleStatusModel, String?, TravelRuleStatusData>() {

    override suspend fun factory(
        flowCollector: FlowCollector<Resource.ResourceState<TravelRuleStatusModel, String?>>,
        params: TravelRuleStatusData
    ) {
        while (true) {
            when (val result = travelRuleSource.fetchByCode(params.travelRuleId)) {
                is Result2.Failed<*> -> {
                    emitData(flowCollector, result.businessError as? String)
                    return
                }
                is Result2.Success<*> -> {
                    val status = result.data as TravelRuleStatusModel
                    collectData(flowCollector, status)
                    if (status.status == ApplicationStatus.Completed) return
                }
            }
            delay(params.interval)
        }
    }
}
