package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Unique-source use case: every call makes a new flow, and each collection runs the request
 * again. The scope is the caller's; the flow runs where it is collected.
 */
abstract class SuspendFunction<R, E, Data> : FlowUseCase<R, E, Data>() {

    override fun execute(params: Data, scope: CoroutineScope): Flow<Resource.ResourceState<R, E>> =
        resultFlow(params)
}
