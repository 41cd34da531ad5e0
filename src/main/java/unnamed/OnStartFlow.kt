/*
 * Emits whatever the action sends before any upstream value. The action gets a SafeCollector bound
 * to the current coroutine context, and that collector is released even if the action throws. Only
 * after a normal return is upstream collected into the original collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class OnStartFlow(
    val upstream: Flow<Any?>,
    val action: suspend (FlowCollector<Any?>) -> Unit
) : Flow<Any?>
{
    override suspend fun collect(collector: FlowCollector<Any?>)
    {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try
        {
            this.action.invoke(safeCollector)
        }
        finally
        {
            safeCollector.releaseIntercepted()
        }
        
        upstream.collect(collector)
    }
}
