/*
 * Singleton function object that always returns false when invoked.
 */
package unnamed

object ConstantFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
