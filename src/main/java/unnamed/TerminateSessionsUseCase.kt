package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Ends the user's other sessions (finish-other-sessions) or one session by its uuid
 * (finish-session). Success carries Unit; every failure emits an error carrying null.
 */
class TerminateSessionsUseCase(
    private val repository: RemoteSource,
) : SuspendFunction<Unit, String, TerminateSessionsParams>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, String>>,
        params: TerminateSessionsParams,
    ) {
        val result = if (params.terminateAll) repository.getCurrent() else repository.deleteById(params.uuid)
        when (result as Result2<*, *>) {
            is Result2.Failed<*> -> emitData(collector, null)
            is Result2.Success<*> -> emitValue(collector, Unit)
        }
    }
}
