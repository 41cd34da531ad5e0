package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The languages notifications may be sent in (v1/config/notification-language/list), as their
 * codes; a failure carries the server's message when it gave one.
 */
class LanguagesUseCase(
    private val repository: RemoteSource,
) : CachedFlowProducer<List<String>, String, Unit>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<String>, String>>,
        params: Unit,
    ) {
        when (val result = repository.clearAll() as Result2<*, *>) {
            is Result2.Failed<*> -> emitData(collector, (result.businessError as? ErrorBody)?.message)
            is Result2.Success<*> -> emitValue(collector, (result.data as OptionalHolder?)?.items.orEmpty())
        }
    }

    /** Follows the list in [scope]: Loading, then the codes or the failure. */
    fun observe(params: Unit, scope: CoroutineScope): Flow<Resource.ResourceState<List<String>, String>> =
        execute(params, scope)
}
