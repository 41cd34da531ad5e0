/*
 * Runs every upstream message through TransformCollector, so this flow emits one Unit for each
 * message the callback handles.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformedFlow(
    private val upstream: Flow<SocketMessage>,
    private val transform: TradeUpdateCallback
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            TransformCollector(
                downstream = collector,
                transform = transform
            )
        )
    }
}
