/*
 * A supplier that returns false on every call; it backs ComponentDefaults.defaultFalse.
 */
package unnamed

object FalseSupplier : ResultSupplier<Any?> {
    override fun invoke(): Any? {
        return false
    }
}
