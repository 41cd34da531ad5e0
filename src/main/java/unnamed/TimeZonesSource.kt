package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

/**
 * The time zones the user may choose (v1/user/get-timezones), each with its offset from UTC; a
 * failure carries the server's message when it gave one.
 */
class TimeZonesSource(
    private val repository: RemoteSource,
) : CachedFlowProducer<TimeZoneResultModel, TimeZoneErrorModel, Unit>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<TimeZoneResultModel, TimeZoneErrorModel>>,
        params: Unit,
    ) {
        when (val result = repository.refresh() as Result2<*, *>) {
            is Result2.Failed<*> -> emitData(collector, TimeZoneErrorModel((result.businessError as? ErrorBody)?.message))
            is Result2.Success<*> -> {
                // offset_timestamp is the offset in seconds.
                val zones = (result.data as AvailableTimeZones?)?.timeZonesList.orEmpty()
                    .mapTo(ArrayList()) { TimeZoneItem(it.timeZoneId, it.offsetTimestamp.seconds) }
                emitValue(collector, TimeZoneResultModel(zones))
            }
        }
    }

    /** Follows the list in [scope]: Loading, then the list or the failure. */
    fun observe(params: Unit, scope: CoroutineScope): Flow<Resource.ResourceState<TimeZoneResultModel, TimeZoneErrorModel>> =
        execute(params, scope)
}
