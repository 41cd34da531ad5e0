/*
 * Forwards all values of the channel flow, produced by k for the given scope, into the collector.
 */
package unnamed

class ChannelFlowCollectCoroutine(val collector: ValueCollector<Any?>,
                                  val channelFlow: ChannelFlow<Any?>) {
    suspend operator fun invoke(coroutineScope: ScopeHandle) {
        FlowEmitting.emitAll(this.collector, this.channelFlow.k(coroutineScope), true)
    }
}
