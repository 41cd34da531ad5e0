package unnamed

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper to filter out null values.
 * This converts Flow<ZonedDateTime?> to Flow<ZonedDateTime> by skipping null values.
 */
class NotNullTimeFlow(@JvmField val upstream: Flow<ZonedDateTime?>) : Flow<ZonedDateTime> {
    /**
     * Each collect creates its own collector, so upstream is collected again for every downstream
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<ZonedDateTime>) {
        val notNullTimeCollector = NotNullTimeCollector(collector)
        upstream.collect(notNullTimeCollector)
    }
}
