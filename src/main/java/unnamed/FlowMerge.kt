/*
 * A ChannelFlow that merges several source flows into one stream. produceImpl makes a channel with
 * the configured capacity and overflow policy and starts a ProducingCoroutine with CollectToBlock.
 * collectTo launches one coroutine per source, so values from different flows interleave. fuse
 * keeps the same sources and takes new channel settings.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class FlowMerge<T>(
    val flows: Iterable<Flow<out T>>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Returns a new instance and leaves this one unchanged.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        FlowMerge(flows, context, capacity, onBufferOverflow)

    public override suspend fun collectTo(scope: ProducerScope<T>) {
        // One collector writes into the producer scope for all sources.
        val collector = FlowCollector<T>(scope)
        for (flow in flows) {
            // every source flow is collected in its own coroutine into the shared collector
            scope.launch { flow.collect(collector) }
        }
    }

    public override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        val block = CollectToBlock(this, null)
        val channel = ChannelFactory.create(capacity, 4, onBufferOverflow)
        val coroutineContext = ContextFactory.newCoroutineContext(scope, context)
        val coroutine = ProducingCoroutine<T>(coroutineContext, channel)
        coroutine.start(StartMode.DEFAULT, coroutine, block)
        // The coroutine itself is returned as the receiving channel.
        return coroutine
    }
}
