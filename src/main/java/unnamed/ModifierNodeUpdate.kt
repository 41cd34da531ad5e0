/*
 * Zero-argument lambda that measures a child by walking modifier nodes. It searches onward from
 * the current node for one matching the source's kind mask. If none is found, the host measures
 * the child directly. Otherwise the scope measures the found node with a new update of the same
 * values, so that update continues the search from that node.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ModifierNodeUpdate(
    val host: LayoutHost,
    val splitLayoutHost: Modifier.Node,
    val placedPlaceable: LayoutHost.NodeSource,
    val measureLookaheadPlaceable: Long,
    val scope: LayoutScope,
    val currentLayoutDelegate_measureScope: Boolean,
    val currentLayoutDelegate_isLookingAhead: Boolean,
    val measureLambda_z: Float
) : Lambda<Any>(0), ResultSupplier {

    override fun invoke(): Any {
        val nodeKindMask = this.placedPlaceable.nodeKindMask()
        val split = findNodeForMask(
            this.splitLayoutHost, nodeKindMask
        )
        val measureLambda_z = this.measureLambda_z
        val this_measureScope = scope
        val currentLayoutDelegate_measureScope = this.currentLayoutDelegate_measureScope
        val currentLayoutDelegate_isLookingAhead = this.currentLayoutDelegate_isLookingAhead
        if (split == null) {
            host.measureChild(
                placedPlaceable,
                measureLookaheadPlaceable,
                this_measureScope,
                currentLayoutDelegate_measureScope,
                currentLayoutDelegate_isLookingAhead
            )
        } else {
            // The nested update starts from split instead of splitLayoutHost, so each step moves
            // the search forward along the node chain.
            this_measureScope.measure(
                split,
                measureLambda_z,
                currentLayoutDelegate_isLookingAhead,
                ModifierNodeUpdate(
                    host, split, placedPlaceable, measureLookaheadPlaceable, this.scope,
                    currentLayoutDelegate_measureScope, currentLayoutDelegate_isLookingAhead, measureLambda_z
                )
            )
        }
        // invoke must return Any, so Unit is returned after either branch.
        return Unit
    }
}
