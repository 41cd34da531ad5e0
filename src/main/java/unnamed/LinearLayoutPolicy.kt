/*
 * Lays out a row or a column, depending on isHorizontal. The main axis is width for rows and
 * height for columns. populateMainAxisPositions fills the main-axis positions through the
 * horizontal or vertical arrangement. placeHelper then reads those positions for children
 * startIndex until endIndex and computes each child's cross-axis offset from its own alignment or
 * the policy default. createConstraints picks the constraint packing for the same orientation.
 */
package unnamed

interface LinearLayoutPolicy : RowColumnMeasurePolicy {
    val isHorizontal: Boolean
    val crossAxisAlignment: CrossAxisAlignment
    val horizontalArrangement: Arrangement.Horizontal
    val verticalArrangement: Arrangement.Vertical

    override fun placeHelper(
        placeables: Array<Placeable>,
        measureScope: ComposeSizeFactory,
        beforeCrossAxisAlignmentLine: Int,
        outPosition: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int,
        crossAxisOffset: IntArray?,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int,
    ): MeasuredLayout {
        // Main and cross sizes are mapped to width and height. For example, main 300 and cross 50
        // give a 300x50 row or a 50x300 column.
        val layoutWidth = if (isHorizontal) mainAxisLayoutSize else crossAxisLayoutSize
        val layoutHeight = if (isHorizontal) crossAxisLayoutSize else mainAxisLayoutSize
        return measureScope.createLayoutWithAlignment(layoutWidth, layoutHeight, emptyMap()) {
            // When crossAxisOffset is null, the per-line shift is 0. Otherwise the entry for
            // currentLineIndex is added to every child in the range.
            val currentOffset = crossAxisOffset?.get(currentLineIndex) ?: 0
            for (index in startIndex until endIndex) {
                val placeable = placeables[index]
                val child = ParentDataUtils.rowColumnParentData(placeable)
                // A child's own parent-data alignment overrides the policy's default.
                val childCrossAlignment = child?.crossAxisAlignment ?: crossAxisAlignment
                val childCrossAxisSize = crossAxisSize(placeable)
                // The space left for alignment is the cross size minus the child size: cross 50
                // and child 20 leave 30. Rows always align as Ltr, while columns use the scope's
                // direction.
                val crossAxis = childCrossAlignment.align(
                    crossAxisLayoutSize - childCrossAxisSize,
                    if (isHorizontal) LayoutDirection.Ltr else measureScope.layoutDirection,
                    placeable,
                    beforeCrossAxisAlignmentLine,
                ) + currentOffset
                if (isHorizontal) {
                    // outPosition is indexed relative to startIndex. Rows pass the main position
                    // as x; columns swap the two coordinates.
                    Placeable.PlacementScope.d(this, placeable, outPosition[index - startIndex], crossAxis)
                } else {
                    Placeable.PlacementScope.d(this, placeable, crossAxis, outPosition[index - startIndex])
                }
            }
        }
    }

    override fun populateMainAxisPositions(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
        measureScope: ComposeSizeFactory,
    ) {
        if (isHorizontal) {
            horizontalArrangement.arrange(
                measureScope,
                totalSize,
                sizes,
                measureScope.layoutDirection,
                outPositions,
            )
        } else {
            // The vertical arrangement takes no layout direction.
            verticalArrangement.arrange(
                measureScope,
                totalSize,
                sizes,
                outPositions,
            )
        }
    }

    override fun crossAxisSize(placeable: Placeable): Int {
        return if (isHorizontal) placeable.k0() else placeable.l0()
    }

    override fun mainAxisSize(placeable: Placeable): Int {
        return if (isHorizontal) placeable.l0() else placeable.k0()
    }

    override fun createConstraints(mainAxisMin: Int, mainAxisMax: Int, crossAxisMin: Int, flag: Boolean): Long {
        return if (isHorizontal) {
            HorizontalLayoutConstraints.packConstraints(mainAxisMin, mainAxisMax, crossAxisMin, flag)
        } else {
            LayoutConstraints.packConstraints(mainAxisMin, mainAxisMax, crossAxisMin, flag)
        }
    }
}
