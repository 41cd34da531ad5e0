/*
 * Computes draggable anchors for a measured size. SpacingConfig takes the three visibility flags
 * and the width and fills an AnchorsConfig. The resulting anchors are returned together with the
 * holder's current anchored value.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

internal class PairStateMapper(private val stateHolder: AnchoredStateHolder, private val showA: Boolean, private val showB: Boolean, private val showC: Boolean) : (IntSize, Constraints) -> Pair<MapDraggableAnchors<AnchorValue>, AnchorValue> {
    override fun invoke(p1: IntSize, p2: Constraints): Pair<MapDraggableAnchors<AnchorValue>, AnchorValue> {
        val plus =
            SpacingConfig(showA, showB, p1.width, showC)
        val config = AnchorsConfig<AnchorValue>()
        plus.invoke(config)
        val wamPlus = MapDraggableAnchors(config.anchors)
        return wamPlus to stateHolder.anchoredState.currentValue
    }
}
