/*
 * Declares a handler contract with request, reset and accept operations on untyped values.
 */
package unnamed

internal interface RequestHandler {
    fun request(
        scope: Hc2,
        value: Any?,
    ): H41

    fun reset()

    fun accept(value: Any?)
}
