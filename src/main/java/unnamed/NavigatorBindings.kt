/*
 * Builds the navigator binder from two functions, each returning its input unchanged.
 */
package unnamed

internal val NavigatorBindings = NavigatorBinder<Any?, Any>(
    { it },
    { it },
)
