/*
 * A flow use case that loads the current active sessions from the remote source. It emits the list
 * when the call succeeds with data, and calls emitData with null when the call fails or the list
 * is null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PasswordFlowCollector(
    val source: RemoteSource,
) : FlowUseCase<List<ActiveSessionModel>, String, Unit>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<List<ActiveSessionModel>, String>>, params: Unit) {
        emitValidation(collector)
    }

    suspend fun emitValidation(collector: FlowCollector<Resource.ResourceState<List<ActiveSessionModel>, String>>) {
        when (val result = source.getCurrent()) {
            is Result2.Failed -> emitData(collector, null)
            is Result2.Success -> {
                val list = result.data
                if (list != null) emitValue(collector, list) else emitData(collector, null)
            }
        }
    }
}
