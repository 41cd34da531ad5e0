/*
 * Adapts a date-time collector so it can collect transaction details states, forwarding each
 * non-null timer date-time and skipping nulls; any other value type makes the cast throw.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(private val collector: FlowCollector<ZonedDateTime>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) =
        (value as TransactionDetailsState).timerDateTime
            ?.let { collector.emit(it) }
            ?: Unit
}
