package unnamed

/**
 * A composable lambda with a receiver scope as the Compose compiler leaves it: scope, Composer and
 * the changed flags in, R out. ComposableContent.kt beside it is a composable function of the same
 * name, not this type.
 */
typealias ComposableContent<P1, P2, P3, R> = Function3<P1, P2, P3, R>
