/*
 * Works out buffer capacity, overflow policy, context and upstream flow for a channel-backed flow,
 * and adopts a ChannelFlow's own settings when its operators can be dropped.
 */
package unnamed

fun <T> buildChannelFlow(flow: Flow<T>, capacity: Int): TypedConfig<T> {
    // Example: if the default were 64, capacity 10 gives limit 64 and 54 extra, while capacity 100
    // gives 0.
    val limit = if (capacity >= Channel.Factory.CHANNEL_DEFAULT_CAPACITY) capacity else Channel.Factory.CHANNEL_DEFAULT_CAPACITY
    // Extra buffer that the default channel capacity leaves beyond the requested capacity
    var coerced = limit - capacity
    if (flow is ChannelFlow<T>) {
        val fuse: Flow<T>? = flow.dropChannelOperators()
        if (fuse != null) {
            // With SUSPEND, 0 stays 0 and -3 or -2 keep the extra buffer; otherwise a requested 0
            // becomes 1.
            coerced = when (flow.capacity) {
                // special capacity values
                -3, -2, 0 ->
                    if (flow.onBufferOverflow == BufferOverflow.SUSPEND) {
                        if (flow.capacity == 0) 0 else coerced
                    } else if (capacity == 0) 1 else 0
                else -> flow.capacity
            }
            return TypedConfig(coerced, flow.onBufferOverflow, flow.context, fuse)
        }

    }
    return TypedConfig(coerced, BufferOverflow.SUSPEND, EmptyCoroutineContext, flow)
}
