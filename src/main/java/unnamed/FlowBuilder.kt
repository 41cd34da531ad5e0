/*
 * Wraps a ChannelFlow built from the context, the block and JobSupport.DEFAULT into a FlowFactory
 * result.
 */
package unnamed

public object FlowBuilder {
    @JvmStatic
    public fun createFlow(contextNode: ContextNode, block: Function2<*, *, *>): FlowFactory.Result {
        val start = JobSupport.DEFAULT
        return FlowFactory.wrap(ChannelFlow(contextNode, start, block))
    }
}
