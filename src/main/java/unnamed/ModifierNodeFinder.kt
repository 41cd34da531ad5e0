package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode

fun findNodeForMask(screen: DelegatableNode, mask: Int): Modifier.Node? {
    val head = screen.node().child

    // The aggregate kind set covers the whole chain below head, so no overlap with mask skips the
    // walk.
    if (head == null || (head.aggregateChildKindSet and mask) == 0) return null

    var current: Modifier.Node? = head
    while (current != null) {
        val kind = current.kindSet

        // a node carrying kind bit 2 ends the search
        if ((kind and 2) != 0) return null

        // check if this node itself has the requested capability
        if ((kind and mask) != 0) return current

        // not found yet, move to the next node in the chain
        current = current.child
    }
    return null
}
