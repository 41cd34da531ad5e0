/*
 * Placement block that places nothing, shared as one stateless object.
 */
package unnamed

import androidx.compose.ui.layout.Placeable.PlacementScope

object EmptyPlacementBlock : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        // Nothing to place.
    }
}
