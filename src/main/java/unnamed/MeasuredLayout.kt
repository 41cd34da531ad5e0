/*
 * Describes a measured width and height, alignment line positions and a layout step;
 * placementCallback defaults to null.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine

interface MeasuredLayout {
    val placementCallback: ((Any?) -> Unit)?
        get() = null

    val height: Int

    val width: Int

    fun layout()

    val alignmentLines: Map<AlignmentLine, Int>
}
