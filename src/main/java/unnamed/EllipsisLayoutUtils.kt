/*
 * Compute a horizontal shift for an ellipsized line whose text runs past the layout edge:
 * left-to-right paragraphs overflowing on the left, right-to-left ones on the right. Both return 0
 * unless that case holds, and halve the leftover space for centered lines.
 */
package unnamed

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

internal fun Layout.leftEllipsisOffset(lineIndex: Int, paint: Paint): Float {
    val lineLeft = getLineLeft(lineIndex)
    val ellipsisWidth = paint.measureText("\u2026")

    var xOffset = 0f
    if (getEllipsisCount(lineIndex) > 0 &&
        getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT &&
        lineLeft < 0
    ) {
        val lineStart = getLineStart(lineIndex)
        val ellipsisStart = getEllipsisStart(lineIndex)
        val ellipsisStartHoriz = getPrimaryHorizontal(lineStart + ellipsisStart)
        // Distance from line left to the ellipsis end. Example: lineLeft -20, ellipsis at 80,
        // ellipsis width 10, width 100 gives 110, so the offset is 20 + (100 - 110) = 10, or 15
        // when centered.
        val ellipsisEnd = ellipsisStartHoriz - lineLeft + ellipsisWidth

        xOffset = if (getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) {
            (abs(lineLeft) + (getWidth() - ellipsisEnd) / 2f)
        } else {
            (abs(lineLeft) + (getWidth() - ellipsisEnd))
        }
    }
    return xOffset
}

internal fun Layout.rightEllipsisOffset(lineIndex: Int, paint: Paint): Float {
    val ellipsisWidth = paint.measureText("\u2026")

    var xOffset = 0f

    val ellipsisCount = getEllipsisCount(lineIndex)
    val paragraphDirection = getParagraphDirection(lineIndex)

    if (ellipsisCount > 0 &&
        paragraphDirection == Layout.DIR_RIGHT_TO_LEFT &&
        getWidth() < getLineRight(lineIndex)
    ) {
        val lineStart = getLineStart(lineIndex)
        val ellipsisStart = getEllipsisStart(lineIndex)
        val ellipsisStartHoriz = getPrimaryHorizontal(lineStart + ellipsisStart)
        // Width from the ellipsis start to the line's right edge; adding the ellipsis width
        // mirrors the left-hand case.
        val ellipsisStartWidth = getLineRight(lineIndex) - ellipsisStartHoriz
        val ellipsisEnd = ellipsisStartWidth + ellipsisWidth

        xOffset = if (getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) {
            getWidth() - getLineRight(lineIndex) - (getWidth() - ellipsisEnd) / 2f
        } else {
            getWidth() - getLineRight(lineIndex) - (getWidth() - ellipsisEnd)
        }
    }
    return xOffset
}
