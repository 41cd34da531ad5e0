package unnamed

/**
 * The app-wide event channel; the component keeps a single instance, which EventChannelHolder wraps.
 */
class EventChannel
