/*
 * Exposes a transaction details state flow as a flow of its non-null timer date-times. Because the
 * source is a state flow, collection does not end on its own.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ZonedDateTimeFlow(private val source: MutableStateFlow<TransactionDetailsState>) : Flow<ZonedDateTime> {
    override suspend fun collect(collector: FlowCollector<ZonedDateTime>) =
        source.collect(MappingCollector(collector))
}
