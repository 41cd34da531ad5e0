/*
 * Layer callback that clips a layer to a link's text. It continues only when LinkMeasureCheck
 * passes and a text layout exists. It then clamps the link's range to the layout, takes the
 * layout's path for that range, shifts the path so its top-left sits at the origin, and sets it as
 * the layer's clip shape. In every other case the layer's shape and clip are left unchanged.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.math.min

private class HighlightSelectionAction(
    private val linkScope: LinkClipScope,
    private val range: StyledText.Range<LinkTarget>,
) : Lambda<Unit>(1), (LayerScope) -> Unit {
    override fun invoke(scope: LayerScope) {
        var path: PathShape? = null
        val selectionPath = if (LinkMeasureCheck(linkScope, 1).invoke() as Boolean) {
            val layout = linkScope.layoutState.value as TextLayout?
            val bounds = if (layout != null) LinkClipScope.clampedRange(range, layout) else null
            if (layout != null && bounds != null) {
                val start = bounds.start
                val end = bounds.end
                layout.pathForRange(start, end).apply {
                    val startBox = layout.boundingBox(start)
                    // end is exclusive here, so end - 1 is the last character of the range.
                    val endBox = layout.boundingBox(end - 1)
                    // On one line the path moves left by the smaller of the two left edges: for
                    // example, start box left 40 and end box left 10 shift it by 10 px. Across
                    // lines x is not shifted.
                    val width = if (layout.lineForOffset(start) == layout.lineForOffset(end - 1)) {
                        min(endBox.left, startBox.left)
                    } else {
                        0f
                    }
                    // Flipping the sign bits of both packed floats negates the offset
                    translate(InlineHelpers.packFloats(width, startBox.top) xor 0x8000000080000000UL.toLong())
                }
            } else {
                null
            }
        } else {
            null
        }
        if (selectionPath != null) {
            path = PathShape(selectionPath)
        }
        path?.let {
            scope.setShape(it)
            scope.setClip(true)
        }
    }
}
