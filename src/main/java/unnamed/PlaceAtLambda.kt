/*
 * Placement block that puts the measured child at offset (0, 0).
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceAtLambda(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
