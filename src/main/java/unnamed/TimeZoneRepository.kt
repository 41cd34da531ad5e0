package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets the user's time zone (v1/user/set-timezone) to the given id; a failure carries the
 * server's message when it gave one.
 */
class TimeZoneRepository(
    private val repository: RemoteSource,
) : SuspendFunction<Unit, String, String>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, String>>,
        params: String,
    ) {
        when (val result = repository.findItem(params) as Result2<*, *>) {
            is Result2.Failed<*> -> emitData(collector, (result.businessError as? ErrorBody)?.message)
            is Result2.Success<*> -> emitValue(collector, Unit)
        }
    }
}
