/*
 * Stateless singleton CallbackType that declares no members of its own.
 */
package unnamed

internal object EmptyCallback : CallbackType
