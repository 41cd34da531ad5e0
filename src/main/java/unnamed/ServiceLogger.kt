package unnamed

/** Handed to the user settings repository by the component, with its arity. */
class ServiceLogger(val arity: Int)
