package unnamed

/**
 * An event posted on EventBusDispatcher.
 */
interface BusEvent
