/*
 * Fills a CursorAnchorInfo.Builder with one rectangle per text line that a node's range covers.
 * Top and bottom come from the layout's line metrics, and left and right come from the layout
 * result. The same builder is returned so that calls can be chained.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo

internal object CursorAnchorInfoBuilders {
    /**
     * Adds the bounds of each line from the line at the start of [bounds]
     * to the line at its end.
     */
    fun fillCursorAnchorInfo(
        builder: CursorAnchorInfo.Builder,
        layoutResult: TextLayoutData,
        bounds: NodeBounds
    ): CursorAnchorInfo.Builder {
        if (bounds.isEmpty()) {
            return builder
        }

        var c = layoutResult.layout.getLineForOffset(bounds.start)
        val end = layoutResult.layout.getLineForOffset(bounds.end)
        if (c <= end) {
            while (true) {
                val left = layoutResult.getCharLeft(c)
                val top: Float = layoutResult.layout.getLineTop(c)
                val right = layoutResult.getCharRight(c)
                val bottom: Float = layoutResult.layout.getLineBottom(c)
                CursorAnchorInfoHelper.addLineBounds(builder, left, top, right, bottom)
                if (c == end) {
                    break
                }
                c += 1
            }
        }
        return builder
    }
}
