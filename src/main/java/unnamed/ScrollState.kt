/*
 * Holds a scroll offset capped by a maximum. adjustOffset moves that offset just enough to bring a
 * changed target rectangle into view, then clamps it to the allowed range. Saver keeps only the
 * offset and the orientation.
 */
package unnamed

import androidx.compose.runtime.saveable.listSaver

class ScrollState(
    orientationValue: PO1 = PO1.Vertical,
    initial: Float = 0f,
) {
    val offset = UtilityHolder.createDimension(initial)

    val maxOffset = UtilityHolder.createDimension(0f)


    var bounds = NodeBounds.Empty

    var sizeKey = TextRange.Collapsed

    /**
     * Call this with the target rectangle and the sizes. The offset moves only when left or top
     * differs from the stored bounds, but it is clamped on every call.
     */
    fun adjustOffset(
        orientation: PO1,
        newBounds: NodeBounds,
        visibleSize: Int,
        totalSize: Int,
    ) {
        val maxValue = (totalSize - visibleSize).toFloat()
        maxOffset.value = maxValue

        val currBounds = bounds
        var start = newBounds.left
        var size = newBounds.top

        if (start != currBounds.left || size != currBounds.top) {
            val isVertical = orientation == PO1.Vertical
            // Vertical uses top and bottom, horizontal uses left and right. For example, with
            // visible size 100, offset 0 and a target spanning 150 to 180, the change is 80.
            if (isVertical) start = size
            val end = if (isVertical) newBounds.bottom else newBounds.right

            val currentOffset = offset.value
            val refContentSize = visibleSize.toFloat()

            val focusChange = when {
                end > currentOffset + refContentSize
                        || (start < currentOffset && end - start > refContentSize) -> {
                    // 将底部对齐到可见区域末端
                    end - (currentOffset + refContentSize)
                }
                // For example, with offset 50 and a target spanning 10 to 40, the target fits
                // within 100, so the change is -40 and the offset becomes 10.
                start < currentOffset && end - start <= refContentSize -> {
                    // 将顶部对齐到可见区域起点
                    start - currentOffset
                }
                else -> 0f
            }
            offset.value += focusChange

            bounds = newBounds
        }

        offset.value = offset.value.coerceIn(0f, maxValue)
    }

    companion object {
        /**
         * A restored state keeps maxOffset at 0 and bounds empty until adjustOffset runs again.
         */
        val Saver = listSaver(
            save = { listOf(it.offset.value, it.orientation.value == PO1.Vertical) },
            restore = {
                ScrollState(
                    if (it[1] as Boolean) {
                        PO1.Vertical
                    } else {
                        PO1.Horizontal
                    },
                    it[0] as Float
                )
            },
        )
    }

    val orientation =
        MutableStates.create(
            orientationValue,
            Dispatcher3.Default
        )
}
