/*
 * Result supplier that does nothing and yields Unit.
 */
package unnamed

object NoOpAction : ResultSupplier<Unit> {
    override operator fun invoke() = Unit
}
