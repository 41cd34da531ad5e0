/*
 * Runs one of three actions chosen by kind, first casting target to the type that action needs.
 * Kind 0 opens a basic input connection on the owner's view. Kind 1 runs a supplier and reports
 * true. Kind 2 compares a subcompose node's child count with a stored generation and flags the
 * children for recomposition. Any other kind throws.
 */
package unnamed

import android.view.inputmethod.BaseInputConnection

class DispatchLambda(
    val target: Any,
    val kind: Int,
) : ResultSupplier {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // A target of the wrong type throws ClassCastException here; the same holds for
                // the casts in the other branches.
                val host = this.target as InputConnectionOwner

                // Passing false marks this input connection as not being a full editor.
                return BaseInputConnection(host.view, false)
            }
            1 -> {
                val action = this.target as ResultSupplier
                action.invoke()
                return true
            }
            2 -> {
                val subcomposeState = this.target as SubcomposeState
                val subcomposeLayoutState = subcomposeState.requireNode()
                val node = subcomposeLayoutState.node
                // The cast assumes a tracked child list, and the size read here is compared with
                // generation below.
                val stateId = (node.foldedChildren() as ChildList.Tracked).vector.size

                // When the child count changed, every child is flagged and a remeasure is requested
                if (subcomposeLayoutState.generation != stateId) {
                    for (entry in subcomposeLayoutState.children) {
                        entry.value.needsRecompose = true
                    }

                    // markDirty is skipped when a measure is already pending, so a second request
                    // is not queued.
                    if (!node.layoutState.isMeasurePending) {
                        node.markDirty()
                    }
                }

                return Unit
            }
            else -> {
                throw IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`")
            }
        }
    }
}
