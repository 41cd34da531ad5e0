package unnamed

/**
 * The app-wide event channel; the component keeps a single instance, which ServiceHolder2 wraps.
 */
class EventChannel
