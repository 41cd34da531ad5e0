/*
 * Queries the focus tree from a FocusTargetNode. findFocusedChild descends recursively through
 * ActiveParent nodes to the Active or Captured node, and findFocusableChild scans only direct
 * focus-target children. The last two helpers read layout facts from the node's coordinator, and
 * nothing here changes focus state.
 */
package unnamed

import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.visitChildren

// Walks down through active parents to the node that actually holds focus.
fun FocusTargetNode.findFocusedChild(): FocusTargetNode? {
    return when (focusState) {
        FocusStateImpl.ActiveParent -> {
            // The search is depth-first: the non-local return ends it at the first child subtree
            // that yields a node. If none does, null is returned rather than the ActiveParent
            // itself.
            visitChildren(Nodes.FocusTarget) { child ->
                child.findFocusedChild()?.let { return it }
            }
            null
        }
        FocusStateImpl.Active, FocusStateImpl.Captured -> this
        FocusStateImpl.Inactive -> null
    }
}

// Returns the first attached direct focus target child that is not inactive.
fun FocusTargetNode.findFocusableChild(): FocusTargetNode? {
    if (!node.isAttached) return null
    visitChildren(Nodes.FocusTarget) { child ->
        if (child.node.isAttached) {
            when (child.focusState) {
                FocusStateImpl.Active,
                FocusStateImpl.ActiveParent,
                FocusStateImpl.Captured -> return child
                FocusStateImpl.Inactive -> {}
            }
        }
    }
    return null
}

fun FocusTargetNode.getFocusRect(): Rect =
    coordinator?.let { it.findRootCoordinates().localBoundingBoxOf(it, false) } ?: Rect.Zero

fun FocusTargetNode.isAttachedAndPlaced(): Boolean =
    coordinator?.layoutNode?.isAttached == true && coordinator?.layoutNode?.isPlaced == true
