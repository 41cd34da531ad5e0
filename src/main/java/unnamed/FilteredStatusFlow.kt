/*
 * Wraps a flow of nullable status responses and passes on only non-null values whose status is
 * SUCCEEDED or FAILED; nulls and every other status are dropped.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredStatusFlow(private val upstream: Flow<StatusResponse?>) : Flow<StatusResponse?> {
    override suspend fun collect(collector: FlowCollector<StatusResponse?>) {
        // Each call to collect wraps its own downstream collector, so no filtering state is shared
        // between separate collections.
        upstream.collect(FilteringCollector(collector))
    }

    private class FilteringCollector(private val downstream: FlowCollector<StatusResponse?>) : FlowCollector<StatusResponse?> {
        override suspend fun emit(value: StatusResponse?) {
            value?.let { validStatus ->
                if (validStatus.status == StatusResponse.Status.SUCCEEDED || validStatus.status == StatusResponse.Status.FAILED) {
                    downstream.emit(validStatus)
                }
            }
        }
    }
}
