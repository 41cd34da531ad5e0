/*
 * Called with the measured sheet size and the constraints, it has SheetAnchorsLambda fill an
 * AnchorsConfig from the maximum height, the size and the sheet state. It returns those anchors
 * wrapped as MapAnchors, paired with the value the sheet should settle at.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Computes the sheet's anchors and the target value to settle at for the measured size.
 */
class AnchorStateLambda(
    val sheetState: SheetState
) : (IntSize, Constraints) -> Pair<MapAnchors<SheetValue>, SheetValue> {
    override fun invoke(sheetSize: IntSize, constraints: Constraints): Pair<MapAnchors<SheetValue>, SheetValue> {
        val fullHeight = constraints.maxHeight.toFloat()
        val config = AnchorsConfig<SheetValue>()
        SheetAnchorsLambda(fullHeight, sheetSize, sheetState).invoke(config)
        val anchors = config.anchors
        val draggableAnchors = MapAnchors(anchors)
        val target = when (sheetState.anchoredDraggableState.targetState.value) {
            SheetValue.Hidden -> SheetValue.Hidden
            // A visible target prefers PartiallyExpanded, then Expanded, then Hidden; for example,
            // an Expanded target settles at PartiallyExpanded when both anchors exist, and at
            // Hidden when neither exists.
            SheetValue.PartiallyExpanded, SheetValue.Expanded -> when {
                anchors.containsKey(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                anchors.containsKey(SheetValue.Expanded) -> SheetValue.Expanded
                else -> SheetValue.Hidden
            }
        }
        return Pair(draggableAnchors, target)
    }
}
