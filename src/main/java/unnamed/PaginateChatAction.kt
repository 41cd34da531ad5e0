/*
 * Produces a section list for a cached flow. Each factory run queries serviceClient.queryDefault
 * once, then passes the sections to collectData on success, or passes null to emitData on failure.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PaginateChatAction(
    val serviceClient: ServiceClient
) : CachedFlowProducer<List<SectionModel>, String, Unit>() {

    /**
     * The Unit data argument is not used.
     */
    override suspend fun factory(
        scope: FlowCollector<Resource.ResourceState<List<SectionModel>, String>>,
        data: Unit,
    ) {
        collectPage(scope)
    }

    suspend fun collectPage(scope: FlowCollector<Resource.ResourceState<List<SectionModel>, String>>) {
        when (val result = serviceClient.queryDefault()) {
            is Result2.Failed -> {
                emitData(scope, null)
            }

            is Result2.Success -> {
                collectData(scope, result.data)
            }
        }
    }
}
