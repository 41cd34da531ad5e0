/*
 * Paginated use case that fetches by a string parameter through repository.fetchArticle and routes
 * the outcome to the base class. Business errors go to emitData and data goes to collectData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GetWebhookLogsUseCase(
    val repository: ServiceCaller
) : PaginatedUseCaseBase<WebhookLogsModel, String, String>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<WebhookLogsModel, String>>,
        params: String
    ) {
        val result = repository.fetchArticle(params)
        when (result) {
            is Result2.Failed -> emitData(collector, result.businessError)
            is Result2.Success -> collectData(collector, result.data)
        }
    }
}
