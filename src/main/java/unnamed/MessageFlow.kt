/*
 * Lazily maps an upstream TransactionResult flow to SocketMessage values; nothing runs until
 * collect is called.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageFlow(
    private val upstream: Flow<TransactionResult>
) : Flow<SocketMessage> {
    override suspend fun collect(collector: FlowCollector<SocketMessage>) {
        upstream.collect(MapCollector(collector))
    }
}
