/*
 * A SharedFlow that delegates to parent and shares its replay cache, but wraps every collector
 * together with action in a SubscribedCollector before subscribing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class SubscribedSharedFlow<T>(
    val parent: SharedFlow<T>,
    val action: suspend FlowCollector<T>.() -> Unit,
) : SharedFlow<T> {

    override val replayCache: List<T> get() = parent.replayCache

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val subscribedCollector = SubscribedCollector(
            collector = collector,
            action = action,
        )
        parent.collect(subscribedCollector)
    }
}
