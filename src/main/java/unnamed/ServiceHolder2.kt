package unnamed

/**
 * Only wraps an EventChannel and adds no behaviour.
 */
internal class ServiceHolder2(
    val service: EventChannel,
)
