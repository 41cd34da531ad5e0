package unnamed

/**
 * Only wraps an EventChannel and adds no behaviour.
 */
class ServiceHolder2(
    val service: EventChannel,
)
