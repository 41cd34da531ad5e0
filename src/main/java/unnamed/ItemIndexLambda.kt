/*
 * Singleton callback taking an ItemIndexHolder whose invoke does nothing.
 */
package unnamed

object ItemIndexLambda : (ItemIndexHolder) -> Unit {
    override fun invoke(item: ItemIndexHolder) {
    }
}
