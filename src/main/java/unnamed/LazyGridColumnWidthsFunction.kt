/*
 * Builds the column slots for a three-column vertical grid. It removes the horizontal content
 * padding and two spacing gaps from the maximum width, splits what is left into whole-pixel
 * widths, and then has the arrangement fill a second array.
 */
package unnamed

import java.util.ArrayList

internal class LazyGridColumnWidthsFunction(
    private val contentPadding: Padding,
    verticalArrangement: VerticalArrangement,
    private val columns: EmptyContent.HorizontalArrangement
) : (PixelDensity, LongSplitter) -> GridSlots {
    override fun invoke(
        gridSpan: PixelDensity,
        constraints: LongSplitter
    ): GridSlots {
        // The split needs a finite width, so the parent must bound it.
        require(constraints.maxWidth != Int.MAX_VALUE) {
            "LazyVerticalGrid's width should be bound by parent."
        }

        val layoutDirection = LayoutDirection.Ltr
        val startPadding = androidx.compose.foundation.layout.g.d(contentPadding, layoutDirection)
        val horizontalPadding =
            androidx.compose.foundation.layout.g.c(contentPadding, layoutDirection) + startPadding

        val width = constraints.maxWidth - gridSpan.roundToPx(horizontalPadding)
        val gridSpacing = width - gridSpan.roundToPx(columns.spacing()) * 2

        // Three columns; the remainder is spread one pixel at a time over the first columns.
        val columnWidth = gridSpacing / 3
        val remainder = gridSpacing % 3
        val columnWidthsList = ArrayList<Int>(3)
        for (column in 0 until 3) {
            // Example: 302 pixels give a base width of 100 with a remainder of 2, so the widths
            // are 101, 101 and 100.
            columnWidthsList.add((if (column < remainder) 1 else 0) + columnWidth)
        }
        val columnWidthsInt = columnWidthsList.toIntArray()

        val columnWidths = IntArray(columnWidthsInt.size)
        // The arrangement gets the full width, which still includes the gaps.
        columns.arrange(gridSpan, width, columnWidthsInt, layoutDirection, columnWidths)

        return GridSlots(
            columnWidthsInt,
            columnWidths
        )
    }
}
