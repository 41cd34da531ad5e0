/*
 * A shared no-argument function object whose every call returns null.
 */
package unnamed

internal object NullInvoker : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
