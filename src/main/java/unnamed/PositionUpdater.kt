package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

/**
 * Stores the size of the given placeable (zero when there is none) and the placeable itself
 * in the overflow state.
 */
class PositionUpdater(
    private val state: FlowLayoutOverflowState,
    private val policy: LinearLayoutPolicy
) : Lambda<Unit>(1), (Placeable?) -> Unit {

    override fun invoke(placeable: Placeable?) {
        val mainAxisSize: Int
        val crossAxisSize: Int
        // A null placeable stores a zero size and clears secondMeasurable, so no earlier
        // measurement is kept.
        if (placeable != null) {
            mainAxisSize = policy.mainAxisSize(placeable)
            crossAxisSize = policy.crossAxisSize(placeable)
        } else {
            mainAxisSize = 0
            crossAxisSize = 0
        }
        // IntSize holds the main-axis size first and the cross-axis size second.
        state.secondSize = IntSize(mainAxisSize, crossAxisSize)
        state.secondMeasurable = placeable
    }
}
