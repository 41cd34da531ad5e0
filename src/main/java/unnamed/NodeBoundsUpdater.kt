/*
 * Pushes a measured node's top-left corner into two targets, and pushes the top-right corner of
 * the node two parents up into two more when that node exists.
 */
package unnamed

internal class NodeBoundsUpdater(
    private val xTarget: BoundsTarget,
    private val yTarget: BoundsTarget,
    private val parentXTarget: BoundsTarget,
    private val parentYTarget: BoundsTarget
) : (Closeable2) -> Unit {
    override fun invoke(coordinates: Closeable2) {
        val bounds = NodeBoundsResolver.resolve(coordinates)
        xTarget.update(bounds.left)
        yTarget.update(bounds.top)
        val parent = coordinates.parent()
        val grandParent = parent?.parent()
        // If either parent or the node is null, the parent targets keep their previous values.
        val node = grandParent?.node()

        if (node != null) {
            val nodeBounds = NodeBoundsResolver.resolve(node)
            parentXTarget.update(nodeBounds.right)
            parentYTarget.update(nodeBounds.top)
        }

    }
}
