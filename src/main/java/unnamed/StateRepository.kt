package unnamed

/**
 * Keeps the [StateFactory] the component hands over.
 */
class StateRepository(val stateFactory: StateFactory)
