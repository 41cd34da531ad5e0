/*
 * Serves as one of two functions, chosen by kind. Kind 0 is a traversal visitor that stores each
 * matching node in a FoundNodeRef. Any other kind returns whether a KeyedValue's key equals the
 * stored ValueKey.
 */
package unnamed

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

class HitTestLambda(
    val param: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val node = p1 as TraversedNode
            if (node.isMatching) {
                val result = param as FoundNodeRef
                result.value = node
                // Each match overwrites result.value, so the last match visited is kept. A match
                // that blocks descendants has its subtree skipped, and traversal then continues.
                if (node.blocksDescendants) TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                else TraverseDescendantsAction.ContinueTraversal
            } else {
                TraverseDescendantsAction.ContinueTraversal
            }
        }

        else -> {
            val state = p1 as KeyedValue
            param as ValueKey
            state.key == param
        }
    }
}
