/*
 * Wraps an upstream message flow so its collectors receive only trade update messages.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(private val upstream: Flow<SocketMessage>) : Flow<SocketMessage> {
    override suspend fun collect(collector: FlowCollector<SocketMessage>) {
        upstream.collect(FilterCollector(collector))
    }
}
