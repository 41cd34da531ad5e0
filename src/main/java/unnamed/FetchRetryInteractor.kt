package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The count of unread notifications. Emits the data on success, or the business error on failure;
 * a result kept by the source within its cache time is used without a request.
 */
class FetchRetryInteractor(
    private val task: RetryTask,
) : CachedFlowProducer<Int, String, Unit>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Int, String>>,
        params: Unit,
    ) {
        when (val result = task.load(params)) {
            is Result2.Success -> emitValue(collector, result.data)
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }

    /**
     * Follows the source's result as [mode] says, with every later result; a kept result counts
     * as fresh while younger than [maxAge], or the source's cache time when that is null.
     */
    fun observe(params: Unit, mode: FetchMode, maxAge: Duration?): Flow<Resource.ResourceState<Int, String>> =
        task.observe(params, mode, maxAge)
}
