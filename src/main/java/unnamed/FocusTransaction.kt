package unnamed

import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.focus.FocusTargetNode

/**
 * Holds focus states that were updated but are not yet committed to their nodes, together with
 * the callbacks to run when the pending changes are applied.
 */
class FocusTransaction {
    /** Cleared once the pending changes are applied or committed. */
    var dirty: Boolean = false

    /** The focus nodes that have had their focus state updated, but are not currently committed. */
    val pendingNodes = mutableScatterMapOf<FocusTargetNode, NodeFocusState>()

    /** Callbacks run when the pending changes are applied. */
    val pendingChanges = mutableVectorOf<() -> Unit>()

    /** Drops the uncommitted states and runs every pending callback. */
    fun applyChanges() {
        // Pending states are discarded, not committed, before the callbacks run.
        pendingNodes.clear()
        dirty = false
        pendingChanges.forEach { it.invoke() }
        pendingChanges.clear()
    }

    /** Commits the currently pending changes to the node tree. */
    fun commitFocusTargets() {
        // Each node's state is read from its owner's transaction, not from this one. A node
        // missing there fails the precondition check.
        pendingNodes.forEachKey { node ->
            val focusState = requireOwner(node)
                .focusOwner
                .focusTransaction
                .pendingNodes[node]
                ?: throwPreconditionFailure("committing a node that was not updated in the current transaction")
            node.committedFocusState = focusState
        }
        pendingNodes.clear()

        dirty = false
        // Pending callbacks are dropped here without running. Only applyChanges runs them.
        pendingChanges.clear()
    }
}
