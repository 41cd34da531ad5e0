/*
 * Finds the nearest ancestor focus target by walking first up this node's modifier chain and then
 * up each parent layout node's chain. Inside delegating nodes it descends into their delegates. It
 * then compares that ancestor's beyond-bounds layout with this node's and maps the focus direction
 * to a layout direction. The file suppresses visibility checks so it can reach internal Compose
 * node APIs such as kind sets and layout nodes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.ModifierLocalBeyondBoundsLayout
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.requireLayoutNode

/**
 * Runs [block] in the beyond-bounds layout read by this focus target, unless the nearest
 * ancestor focus target reads the same beyond-bounds layout.
 */
internal fun <T> FocusTargetNode.searchBeyondBounds(
    direction: FocusDirection,
    block: BeyondBoundsLayout.BeyondBoundsScope.() -> T?,
): T? {
    val self = node
    // The walk reads parent pointers and the layout tree, so an unattached node throws
    // IllegalStateException with this message.
    check(self.isAttached) { "visitAncestors called on an unattached node" }
    // Walk up the ancestors looking for the nearest focus target (node kind Nodes.FocusTarget).
    var ancestor: Modifier.Node? = self.parent
    // The search starts in this node's own layout node, at the node just above this one in its
    // chain.
    var layoutNode: LayoutNode? = requireLayoutNode()
    var nearestFocusTarget: FocusTargetNode? = null
    search@ while (layoutNode != null) {
        // aggregateChildKindSet on the chain head tells whether any node in this layout node's
        // chain is a focus target; if none is, the chain is skipped.
        if ((layoutNode.nodes.head.aggregateChildKindSet and Nodes.FocusTarget.mask) != 0) {
            while (ancestor != null) {
                if ((ancestor.kindSet and Nodes.FocusTarget.mask) != 0) {
                    var current: Modifier.Node? = ancestor
                    var stack: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        if (current is FocusTargetNode) {
                            nearestFocusTarget = current
                            break@search
                        }
                        // A delegating node marked as a focus target may hold the target among its
                        // delegates, so those delegates are scanned.
                        if ((current.kindSet and Nodes.FocusTarget.mask) != 0 && current is DelegatingNode) {
                            var count = 0
                            var delegate = current.delegate
                            while (delegate != null) {
                                if ((delegate.kindSet and Nodes.FocusTarget.mask) != 0) {
                                    // The first matching delegate becomes current directly. From
                                    // the second match on, current and each further match are
                                    // pushed; for example, matches A and B push A and then B, so B
                                    // is visited first.
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        stack = stack ?: MutableVector<Modifier.Node>(16)
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one match, the loop continues on that delegate without
                            // touching the stack.
                            if (count == 1) continue
                        }
                        // Otherwise the most recently pushed node is taken next; an empty stack
                        // ends the descent, and the walk moves on to the ancestor's parent.
                        current = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                    }
                }
                ancestor = ancestor.parent
            }
        }
        layoutNode = layoutNode.parent
        // In the parent layout node, the walk resumes at the tail of its chain, the node nearest
        // this subtree.
        ancestor = layoutNode?.nodes?.tail
    }

    val ancestorTarget = nearestFocusTarget
    if (ancestorTarget != null) {
        // Reads the modifier local as the ancestor sees it, for comparison with the value this
        // node sees.
        val ancestorLayout = with(ancestorTarget) { ModifierLocalBeyondBoundsLayout.current }
        if (ancestorLayout == ModifierLocalBeyondBoundsLayout.current) {
            return null
        }
    }

    // If no beyond-bounds layout is provided, the result is null and block is not called.
    return ModifierLocalBeyondBoundsLayout.current?.layout(
        when (direction) {
            FocusDirection.Up -> BeyondBoundsLayout.LayoutDirection.Above
            FocusDirection.Down -> BeyondBoundsLayout.LayoutDirection.Below
            FocusDirection.Left -> BeyondBoundsLayout.LayoutDirection.Left
            FocusDirection.Right -> BeyondBoundsLayout.LayoutDirection.Right
            // Next and Previous map to After and Before; any other direction throws.
            FocusDirection.Next -> BeyondBoundsLayout.LayoutDirection.After
            FocusDirection.Previous -> BeyondBoundsLayout.LayoutDirection.Before
            else -> throw IllegalStateException("Unsupported direction for beyond bounds layout")
        },
        block,
    )
}
