/*
 * A singleton supplier whose every call returns the boxed float 0.0f.
 */
package unnamed

internal object ZeroFloatSupplier : ResultSupplier<Any> {
    override operator fun invoke(): Any {
        return 0.0f
    }
}
