/*
 * Unchecked exception that carries only a message string.
 */
package unnamed

class ComponentException(
    message: String,
) : RuntimeException(message)
