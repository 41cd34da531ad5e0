/*
 * Maps both offsets into the paragraph and asks the platform text layout for the selection outline
 * between them. It then appends the outline to target's android Path. Before that, the outline is
 * moved down by the layout's top padding and then by the layout's top offset.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Path
import kotlin.jvm.internal.Lambda

/**
 * Adds the selection path between the two offsets of the laid out text to [target].
 */
class SelectionPathBuilder(
    private val target: ChartPath,
    private val startOffset: Int,
    private val endOffset: Int,
) : Lambda<Unit>(1), (TextLayoutInfo) -> Unit {
    override fun invoke(layoutInfo: TextLayoutInfo) {
        val paragraph = layoutInfo.paragraph
        val start = layoutInfo.mapOffset(startOffset)
        val end = layoutInfo.mapOffset(endOffset)
        val text = paragraph.text
        // The offsets must satisfy 0 <= start <= end <= text length; e.g. start 5 with end 3
        // throws instead of giving a reversed selection.
        if (start < 0 || start > end || end > text.length) {
            val message = "start($start) or end($end) is out of range [0..${text.length}], or start > end!"
            throw IllegalArgumentException(message)
        }

        val path = Path()
        val layout = paragraph.layout
        layout.textLayout.getSelectionPath(start, end, path)
        val topPadding = layout.topPadding
        // The padding shift is skipped when there is no padding or the selection outline is empty,
        // since moving it would change nothing.
        if (topPadding != 0 && !(path.isEmpty)) {
            path.offset(0f, topPadding.toFloat())
        }

        // Move the path by the vertical offset of the layout
        val offset = Offsets.of(0f, layoutInfo.topOffset)
        // A translate matrix applies the vertical offset to every point of the path in one
        // transform.
        val matrix = Matrix()
        matrix.setTranslate(PackedOffset.x(offset), PackedOffset.y(offset))
        path.transform(matrix)

        val x = PackedOffset.x(0L)
        val y = PackedOffset.y(0L)
        target.androidPath.addPath(path, x, y)
    }
}
