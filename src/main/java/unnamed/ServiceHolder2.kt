package unnamed

/**
 * Only wraps the EventChannel and adds no behaviour.
 */
internal class ServiceHolder2(
    val service: EventChannel,
)
