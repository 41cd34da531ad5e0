/*
 * An IllegalStateException that carries only a message and no cause.
 */
package unnamed

internal class ExplicitStateException(
    message: String,
) : IllegalStateException(message)
