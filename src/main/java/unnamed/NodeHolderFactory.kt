/*
 * Returns a new DefaultMeasurable built with 0 on each call; ModifierUtils.nodeHolder uses it.
 */
package unnamed

object NodeHolderFactory : ResultSupplier {
    override fun invoke(): Any? {
        return DefaultMeasurable(0)
    }
}
