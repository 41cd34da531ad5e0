package unnamed

/** Handed to the user settings repository by the component, with its arity. */
class AppDispatchers(val arity: Int)
