/*
 * Runs the layout step of every MeasuredLayout in the vector, in order, when invoked during
 * placement.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.Placeable

class CallbackDisposer(val callbacks: MutableVector<MeasuredLayout>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        callbacks.forEach { it.layout() }
    }
}
