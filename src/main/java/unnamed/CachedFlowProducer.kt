package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * Single-source use case: the flow for given params is made once and shared in the caller's
 * scope, so every collector of the same params sees the one request and its latest state.
 */
abstract class CachedFlowProducer<R, E, Data> : FlowUseCase<R, E, Data>() {

    private val flows = HashMap<Data, Flow<Resource.ResourceState<R, E>>>()

    override fun execute(params: Data, scope: CoroutineScope): Flow<Resource.ResourceState<R, E>> =
        synchronized(flows) {
            flows.getOrPut(params) {
                resultFlow(params).shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
            }
        }

    /** Drops the shared flows; the next call makes them anew. */
    open fun clear() {
        synchronized(flows) { flows.clear() }
    }
}
