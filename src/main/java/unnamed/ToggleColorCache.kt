/*
 * Caches ToggleAlignmentPolicy instances by alignment and active flag, and supplies helpers for a
 * full-size layout and for placing a child by alignment. Two maps, built once when the object
 * initialises, hold policies for nine standard alignments, one map for active and one for
 * inactive. colorFor reads them and builds a new policy for any other alignment. rememberColor
 * returns the shared defaultColors for TopStart when inactive and otherwise remembers a policy for
 * the pair.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal object ToggleColorCache {
    val activeColors = createColorMap(active = true)
    val inactiveColors = createColorMap(active = false)
    /**
     * Same arguments as the TopStart entry of inactiveColors, but a separate instance.
     */
    val defaultColors = ToggleAlignmentPolicy(AlignmentConstants.TopStart, false)
    val fullSizeLayout: IntrinsicMeasurePolicy = FullSizeMeasurePolicy

    @Composable
    fun FullSizeLayout(modifier: Modifier) {
        // FullSizeMeasurePolicy takes the minimum width and height of the constraints and places
        // nothing.
        val layout = fullSizeLayout
        Layout(modifier, layout)
    }

    fun placeWithAlignment(
        scope: PlacementScope,
        placeable: Placeable,
        measurable: Measurable,
        layoutDirection: LayoutDirection,
        width: Int,
        height: Int,
        defaultAlignment: Alignment,
    ) {
        // A child's own AlignmentParentData alignment overrides defaultAlignment.
        val childData = measurable.parentData as? AlignmentParentData
        val alignment = childData?.alignment ?: defaultAlignment
        // align gets the child's size and the given width and height, and returns the offset at
        // which the child is placed with a layer.
        scope.placeWithLayer(
            placeable,
            alignment.align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection),
        )
    }

    private fun createColorMap(active: Boolean): HashMap<Alignment, IntrinsicMeasurePolicy> {
        // Sized for the nine alignments added below.
        val capacity = 9
        val map = HashMap<Alignment, IntrinsicMeasurePolicy>(capacity)
        putColor(map, active, AlignmentConstants.TopStart)
        putColor(map, active, AlignmentConstants.TopCenter)
        putColor(map, active, AlignmentConstants.TopEnd)
        putColor(map, active, AlignmentConstants.CenterStart)
        putColor(map, active, AlignmentConstants.Center)
        putColor(map, active, AlignmentConstants.CenterEnd)
        putColor(map, active, AlignmentConstants.BottomStart)
        putColor(map, active, AlignmentConstants.BottomCenter)
        putColor(map, active, AlignmentConstants.BottomEnd)
        return map
    }

    private fun putColor(
        map: HashMap<Alignment, IntrinsicMeasurePolicy>,
        active: Boolean,
        alignment: Alignment,
    ) {
        val value = ToggleAlignmentPolicy(alignment, active)
        map[alignment] = value
    }

    fun colorFor(alignment: Alignment, active: Boolean): IntrinsicMeasurePolicy {
        val subject = if (active) activeColors else inactiveColors
        val existing = subject[alignment]
        // Alignments outside the nine get a new policy on each call, which is not cached.
        return existing ?: ToggleAlignmentPolicy(alignment, active)
    }

    @Composable
    fun rememberColor(alignment: Alignment, active: Boolean): ToggleAlignmentPolicy {
        if (alignment == AlignmentConstants.TopStart && !active) {
            return defaultColors
        }
        // remember keyed on both arguments builds a new policy only when either argument changes.
        return remember(alignment, active) { ToggleAlignmentPolicy(alignment, active) }
    }
}
