/*
 * Passes the string params to the service's fetchUser and reports the result: a failure emits its
 * business error to the collector, and a success collects Unit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResendWebhookLogsUseCase(
    private val webhookLogRepository: ServiceCaller,
) : PaginatedUseCaseBase<Unit, String, String>() {
    public override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Unit, String>>, params: String) {
        val result = webhookLogRepository.fetchUser(params)
        when (result) {
            is Result2.Failed -> emitData(collector, result.businessError)
            is Result2.Success -> collectData(collector, Unit)
        }
    }
}
