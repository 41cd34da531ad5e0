package unnamed

import androidx.compose.ui.focus.FocusTargetNode

/**
 * Orders focus targets: attached and placed nodes come before the others, and nodes in different
 * layout nodes are ordered by the first ancestors in which their paths from the root differ.
 */
internal object FocusTargetNodeComparator : Comparator<FocusTargetNode> {
    /**
     * Attached and placed nodes sort first; two unplaced nodes, or two nodes on one layout node,
     * compare as equal.
     */
    override fun compare(first: FocusTargetNode, second: FocusTargetNode): Int {
        val attachedAndPlacedFirst = first.isAttachedAndPlaced()
        val attachedAndPlacedSecond = second.isAttachedAndPlaced()

        if (attachedAndPlacedFirst && attachedAndPlacedSecond) {
            val firstFocusLayoutNode = first.findLayoutNode()
            val secondFocusLayoutNode = second.findLayoutNode()

            // The nodes belong to different layout nodes.
            if (firstFocusLayoutNode != secondFocusLayoutNode) {
                // Ancestor paths are reversed to run root first, so equal indices are at equal
                // depths.
                val firstAncestorsList =
                    generateSequence(firstFocusLayoutNode) { it.parent() }.toList().asReversed()
                val secondAncestorsList =
                    generateSequence(secondFocusLayoutNode) { it.parent() }.toList().asReversed()
                // Last index both paths have. For [root, A, B] and [root, A, C] this is 2, and
                // B.placeOrder is compared with C.placeOrder.
                val size = minOf(firstAncestorsList.size - 1, secondAncestorsList.size - 1)
                for (i in 0..size) {
                    if (firstAncestorsList[i] != secondAncestorsList[i]) {
                        return firstAncestorsList[i].placeOrder.compareTo(secondAncestorsList[i].placeOrder)
                    }
                }
                // Reached when no index differs, e.g. when one path is a prefix of the other.
                error("Could not find a common ancestor between the two FocusModifiers.")
            }
        } else if (attachedAndPlacedFirst) {
            return -1
        } else if (attachedAndPlacedSecond) {
            return 1
        }

        return 0
    }
}
