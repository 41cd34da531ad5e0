package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * What a cached request runs with: the shared instance cache its results are kept in, the
 * dispatcher the request runs on and the execution options. The component builds a new one for
 * each repository and use case that makes cached requests.
 */
class RequestExecutor(
    val cache: ConcurrentInstanceCache,
    val dispatcher: CoroutineDispatcher,
    val options: ExecutionOptions,
)
