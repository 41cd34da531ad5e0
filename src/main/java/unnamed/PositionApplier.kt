/*
 * Places the placeables of every measured item during layout. Each child's offset is read from a
 * flat x,y array and mirrored along the main axis when the item is reversed. The offset is then
 * shifted by the item's visual offset and the child is placed with a layer. The state holder is
 * read at the end, so the placement depends on it.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class PositionApplier(
    val items: ArrayList<MeasuredItem>,
    val placementState: ValueHolder5<Unit>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        for (itemIndex in 0 until items.size) {
            val item = items[itemIndex]
            // Int.MIN_VALUE marks an item whose main axis size was never set, and placing such an
            // item throws IllegalArgumentException.
            require(item.mainAxisLayoutSize != Int.MIN_VALUE) { "position() should be called first" }
            val placeables = item.placeables
            for (index in 0 until placeables.size) {
                val placeable = placeables[index]
                val offsets = item.placeableOffsets
                // Offsets are stored in pairs, so placeable i uses entries 2i and 2i+1; for i = 1
                // these are entries 2 and 3.
                var offset = IntOffset(offsets[index * 2], offsets[index * 2 + 1])
                val reverseLayout = item.reverseLayout
                val isVertical = item.isVertical
                if (reverseLayout) {
                    // Mirrors the offset along the main axis
                    val x = if (isVertical) {
                        offset.x
                    } else {
                        item.mainAxisLayoutSize - offset.x - (if (isVertical) placeable.height else placeable.width)
                    }
                    offset = IntOffset(
                        x,
                        if (isVertical) {
                            // Example: a main axis size of 500, y of 100 and height of 50 give 500
                            // - 100 - 50 = 350.
                            item.mainAxisLayoutSize - offset.y - (if (isVertical) placeable.height else placeable.width)
                        } else {
                            offset.y
                        }
                    )
                }
                val position = offset + item.visualOffset
                with(scope) {
                    // Vertical items use placeWithLayer and horizontal ones use
                    // placeRelativeWithLayer, which mirrors x in right-to-left layouts.
                    if (isVertical) {
                        placeable.placeWithLayer(position)
                    } else {
                        placeable.placeRelativeWithLayer(position)
                    }
                }
            }
        }
        // Read so that the placement observes this state
        placementState.value
    }
}
