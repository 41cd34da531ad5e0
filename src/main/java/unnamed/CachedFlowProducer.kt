package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.isActive

/**
 * Single-source use case: the flow for given params is made once and shared in the caller's
 * scope, so every collector of the same params in that scope sees the one request and its latest
 * state. A call from another scope, or after the scope has ended, makes the flow anew.
 */
abstract class CachedFlowProducer<R, E, Data> : FlowUseCase<R, E, Data>() {

    private val flows = HashMap<Data, Pair<CoroutineScope, Flow<Resource.ResourceState<R, E>>>>()

    override fun execute(params: Data, scope: CoroutineScope): Flow<Resource.ResourceState<R, E>> =
        synchronized(flows) {
            flows[params]?.takeIf { (sharedIn, _) -> sharedIn === scope && scope.isActive }?.second
                ?: resultFlow(params)
                    .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
                    .also { flows[params] = scope to it }
        }

    /** Drops the shared flows; the next call makes them anew. */
    open fun clear() {
        synchronized(flows) { flows.clear() }
    }
}
