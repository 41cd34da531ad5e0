/*
 * A cached flow producer that, for a string parameter, collects the repository's storage flow and
 * hands each value with the collector to fetchReport.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SupportMessagesUseCase(
    val repositoryProvider: LazyHolder<ServiceProvider>,
) : CachedFlowProducer<SupportMessage, String, String>() {

    /**
     * Resolved once at construction.
     */
    val repository: ServiceProvider = repositoryProvider.get()

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<SupportMessage, String>>, params: String) {
        repository.getStorage()(params).collect {
            fetchReport(collector, it)
        }
    }

    override fun clear() {
        super.clear()
        repositoryProvider.release()
    }
}
