/*
 * Shared stateless function object whose invocation always returns true.
 */
package unnamed

internal object AlwaysTrueLambda : () -> Boolean {
    override fun invoke(): Boolean = true
}
