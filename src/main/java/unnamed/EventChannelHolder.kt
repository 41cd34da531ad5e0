package unnamed

/**
 * Only wraps an EventChannel and adds no behaviour.
 */
class EventChannelHolder(
    val service: EventChannel,
)
