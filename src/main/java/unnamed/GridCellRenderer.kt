package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

// Lays out content of the given size plus padding, kept within the constraints
internal fun MeasureScope.gridCellRenderer(
    constraints: Constraints,
    horizontalPadding: Int,
    verticalPadding: Int
): (Int, Int, Placeable.PlacementScope.() -> Unit) -> MeasureResult = { width, height, placement ->
    layout(
        constraints.constrainWidth(width + horizontalPadding),
        constraints.constrainHeight(height + verticalPadding),
        emptyMap(),
        placement
    )
}
