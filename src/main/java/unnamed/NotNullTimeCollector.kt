package unnamed

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.FlowCollector

/**
 * Simple FlowCollector that filters out null values and forwards non-null values downstream.
 */
class NotNullTimeCollector(
    @JvmField val downstream: FlowCollector<ZonedDateTime>
) : FlowCollector<ZonedDateTime?> {
    /**
     * Null values are dropped without a signal, and non-null values keep their order.
     */
    override suspend fun emit(value: ZonedDateTime?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
