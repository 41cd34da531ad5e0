package unnamed

import java.util.ArrayList
import unnamed.LayoutTreeNode.LayoutState.Idle
import unnamed.LayoutTreeNode.LayoutState.LayingOut
import unnamed.LayoutTreeNode.LayoutState.LookaheadLayingOut
import unnamed.LayoutTreeNode.LayoutState.LookaheadMeasuring
import unnamed.LayoutTreeNode.LayoutState.Measuring

/**
 * Owner must be a ScreenContentSource, or the cast throws. Each child gets its lookahead or
 * measure delegate, matching the node's current pass.
 */
fun collectChildren(owner: LayoutDirectionOwner): ArrayList<Any> {
    val node = (owner as ScreenContentSource).uiState
    val isInLookahead = isInLookahead(node)
    val children = node.children()
    val array = ArrayList<Any>(children.size)
    for (i in 0..< children.size) {
        val child = children[i]
        array.add(if (isInLookahead) child.lookaheadPassDelegate() else child.measurePassDelegate())
    }
    return array
}

/**
 * Checks if the current measure or layout pass for [node] is in a lookahead pass. If no pass is in
 * progress for [node], the state of the nearest ancestor node with an in-progress measure or
 * layout pass will be used.
 */
fun isInLookahead(node: LayoutTreeNode): Boolean {
    return when (node.layoutDelegate.layoutState) {
        LookaheadMeasuring, LookaheadLayingOut -> true
        Measuring, LayingOut -> false
        // An idle node takes its answer from the nearest ancestor that is measuring or laying out.
        // An idle root throws IllegalArgumentException.
        Idle -> {
            val parent = node.parent ?: throw IllegalArgumentException("no parent for idle node")
            isInLookahead(parent)
        }
    }
}
