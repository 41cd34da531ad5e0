package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The user's signed-in sessions (v1/user/sessions). An answer without a list gives an empty one;
 * every failure emits an error carrying null.
 */
class GetActiveSessionsUseCase(
    private val repository: RemoteSource,
) : SuspendFunction<List<ActiveSession>, String, Unit>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<ActiveSession>, String>>,
        params: Unit,
    ) {
        when (val result = repository.logout() as Result2<*, *>) {
            is Result2.Failed<*> -> emitData(collector, null)
            is Result2.Success<*> -> emitValue(collector, (result.data as ActiveSessionsResponse?)?.sessions.orEmpty())
        }
    }
}
