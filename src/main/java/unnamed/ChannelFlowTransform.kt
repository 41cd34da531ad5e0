/*
 * Base for flow operators that transform an upstream flow, with subclasses supplying collectImpl.
 * For the capacity value -3, collect runs collectImpl in the caller's coroutine, switching context
 * in place when the dispatcher stays the same. In every other case the parent ChannelFlow
 * collects, and produceImpl sends collectImpl's output into the producer channel.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class ChannelFlowTransform<S, T>(
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    context: CoroutineContext,
    val upstream: Flow<S>,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    abstract suspend fun collectImpl(collector: FlowCollector<T>)

    final override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == -3) {
            val context = coroutineContext

            // Without copyable elements the two contexts are simply added; otherwise foldCopies
            // merges them.
            val newContext = if (!this.context.fold(false, HasCopyableElements())) context + this.context
            else foldCopies(context, this.context, false)
            // An identical context needs no switch.
            if (newContext == context)
                return collectImpl(collector)

            // Same interceptor: runs without dispatching, and collectors other than
            // SendingCollector or NopCollector are wrapped so that emissions go back to the
            // caller's context.
            if (newContext[ContinuationInterceptor] == context[ContinuationInterceptor]) {
                val target =
                    if (collector is SendingCollector<*> || collector is NopCollector) collector
                    else UndispatchedContextCollector(collector, coroutineContext)
                executeWithContext(
                    newContext,
                    target,
                    newContext.fold(0, countContextElements),
                    CollectWithContextContinuation(this, null)
                )
                return
            }
        }
        // Reached for a different dispatcher or any other capacity.
        return super.collect(collector)
    }

    final override suspend fun produceImpl(scope: ProducerScope<T>) =
        collectImpl(SendingCollector(scope))

    final override fun toString(): String = "$upstream -> ${super.toString()}"
}
