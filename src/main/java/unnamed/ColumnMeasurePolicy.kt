/*
 * Measures and places children in a single top-to-bottom column. measure hands the container
 * constraints, the rounded arrangement spacing and an empty placeable array for all children to
 * ServiceFactory.measureChildren, passing this policy. placeChildren lets the vertical arrangement
 * write main-axis positions from child sizes. layoutPlaceables places each child at its entry in
 * positions and at an x from the child's own cross-axis alignment or the column's horizontal
 * alignment. The intrinsic methods estimate size without measuring: widths give height to
 * unweighted children first and split the rest by weight, while heights add fixed children to the
 * largest weighted child scaled by total weight, plus spacing.
 */
package unnamed

class ColumnMeasurePolicy(
    val verticalArrangement: EmptyContent.VerticalArrangement,
    val horizontalAlignment: Alignment.HorizontalArrangement
) : IntrinsicMeasurePolicy, MeasurePolicy {
    override fun width(placeable: Placeable): Int = placeable.width

    override fun height(placeable: Placeable): Int = placeable.height

    /**
     * Packs the main and cross minimums, the main maximum and the prioritizing flag into one Long
     * through LayoutConstraints.packConstraints; how axes map to width and height is decided
     * there.
     */
    override fun childConstraints(
        mainAxisMin: Int,
        crossAxisMin: Int,
        mainAxisMax: Int,
        isPrioritizing: Boolean
    ): Long = LayoutConstraints.packConstraints(mainAxisMin, crossAxisMin, mainAxisMax, isPrioritizing)

    override fun ComposeSizeFactory.measure(
        measurables: List<Measurable>,
        constraints: Long
    ): MeasuredLayout {
        // The placeables array starts with one null slot per measurable; layoutPlaceables
        // dereferences each slot with !!, so every slot must hold a placeable before layout.
        return ServiceFactory.measureChildren(
            policy = this@ColumnMeasurePolicy,
            containerConstraintsMinWidth = constraints.minWidth,
            containerConstraintsMaxWidth = constraints.maxWidth,
            containerConstraintsMinHeight = constraints.minHeight,
            containerConstraintsMaxHeight = constraints.maxHeight,
            arrangementSpacingPx = roundToPx(verticalArrangement.spacing),
            measureScope = this,
            measurables = measurables,
            placeables = arrayOfNulls(measurables.size),
            startIndex = 0,
            endIndex = measurables.size,
            crossAxisOffsets = null,
            currentLineIndex = 0
        )
    }

    /**
     * Builds a layout of layoutWidth by layoutHeight with the default alignment lines; startIndex,
     * endIndex, crossAxisOffsets and currentLineIndex are not read, and the whole placeables array
     * is placed.
     */
    override fun layoutPlaceables(
        placeables: Array<Placeable?>,
        scope: ComposeSizeFactory,
        alignmentIndex: Int,
        positions: IntArray,
        layoutHeight: Int,
        layoutWidth: Int,
        crossAxisOffsets: IntArray,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int
    ): MeasuredLayout =
        scope.createLayoutWithAlignment(
            width = layoutWidth,
            height = layoutHeight,
            alignmentLines = AnnotationFilter.DEFAULT
        ) {
            for ((index, placeable) in placeables.withIndex()) {
                // A null slot throws NullPointerException here.
                val childAlignment = placeable!!.rowColumnParentData?.crossAxisAlignment
                // A child's own cross-axis alignment wins over the column's horizontal alignment
                val position = childAlignment?.calculatePosition(
                    space = layoutWidth - placeable.width,
                    layoutDirection = scope.layoutDirection,
                    placeable = placeable,
                    index = alignmentIndex
                )
                    ?: horizontalAlignment.arrange(0, layoutWidth - placeable.width, scope.layoutDirection)
                // The alignment receives the free width, e.g. layoutWidth 100 and a child 40 wide
                // give 60; y is positions[index] unchanged.
                it.place(placeable, position, positions[index])
            }
        }

    /**
     * Main-axis offsets come only from the vertical arrangement, which writes one entry per size
     * into positions.
     */
    override fun placeChildren(totalSize: Int, sizes: IntArray, positions: IntArray, scope: ComposeSizeFactory) {
        verticalArrangement.arrangeWithSize(scope, totalSize, sizes, positions)
    }

    override fun toString(): String =
        "ColumnMeasurePolicy(verticalArrangement=$verticalArrangement, " +
                "horizontalAlignment=$horizontalAlignment)"

    /**
     * Equality depends only on the two constructor values, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumnMeasurePolicy) return false

        if (verticalArrangement != other.verticalArrangement) return false
        if (horizontalAlignment != other.horizontalAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = verticalArrangement.hashCode()
        result = 31 * result + horizontalAlignment.hashCode()
        return result
    }

    /**
     * Widest minimum intrinsic width of any child for the given height. Gaps between n children
     * are reserved first and capped at height, e.g. 3 children with 8 px spacing and height 100
     * reserve 16.
     */
    override fun minIntrinsicWidth(
        layoutDirectionOwner: LayoutDirectionOwner,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spacing = layoutDirectionOwner.roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) return 0
        var fixedSpace = Math.min((measurables.size - 1) * spacing, height)
        var crossAxisMax = 0
        var totalWeight = 0.0f
        // Children without weight take their own height first
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            val weight = measurable.layoutParentData.weight
            if (weight == 0.0f) {
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - fixedSpace
                // Each unweighted child gets its max intrinsic height, capped by what is left;
                // with 16 reserved, a child wanting 50 gets 50 (fixedSpace 66) and the next
                // wanting 50 gets 34.
                val mainAxisSize = Math.min(measurable.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSize
                crossAxisMax = Math.max(crossAxisMax, measurable.minIntrinsicWidth(mainAxisSize))
            } else if (weight > 0.0f) {
                totalWeight += weight
            }
        }
        // Space per unit of weight: 0 with no weighted children, unbounded when height is
        // unbounded, else the leftover divided by total weight, e.g. (100 - 66) / 2 rounds to 17;
        // a negative leftover counts as 0.
        val weightUnitSpace = if (totalWeight == 0.0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(Math.max(height - fixedSpace, 0) / totalWeight)
        }
        // Weighted children share the remaining height
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            val weight = measurable.layoutParentData.weight
            if (weight > 0.0f) {
                // A weighted child is measured at round(unit × weight), e.g. 17 × 1.5 = 25.5
                // rounds to 26.
                crossAxisMax = Math.max(
                    crossAxisMax,
                    measurable.minIntrinsicWidth(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossAxisMax
    }

    /**
     * Same allocation as minIntrinsicWidth, but asks each child for its maximum intrinsic width.
     */
    override fun maxIntrinsicWidth(
        layoutDirectionOwner: LayoutDirectionOwner,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spacing = layoutDirectionOwner.roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) return 0
        var fixedSpace = Math.min((measurables.size - 1) * spacing, height)
        var crossAxisMax = 0
        var totalWeight = 0.0f
        // Children without weight take their own height first
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            val weight = measurable.layoutParentData.weight
            if (weight == 0.0f) {
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - fixedSpace
                val mainAxisSize = Math.min(measurable.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSize
                crossAxisMax = Math.max(crossAxisMax, measurable.maxIntrinsicWidth(mainAxisSize))
            } else if (weight > 0.0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace = if (totalWeight == 0.0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(Math.max(height - fixedSpace, 0) / totalWeight)
        }
        // Weighted children share the remaining height
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            val weight = measurable.layoutParentData.weight
            if (weight > 0.0f) {
                crossAxisMax = Math.max(
                    crossAxisMax,
                    measurable.maxIntrinsicWidth(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossAxisMax
    }

    /**
     * Minimum height for the given width. Each weighted child's height divided by its weight gives
     * the unit it needs; the largest unit times total weight covers them all. E.g. weights 1 and 2
     * with heights 30 and 40 give units 30 and 20, so 30 × 3 = 90; with a 50 px fixed child and 8
     * px spacing this is 90 + 50 + 2 × 8 = 156.
     */
    override fun minIntrinsicHeight(
        layoutDirectionOwner: LayoutDirectionOwner,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val spacing = layoutDirectionOwner.roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) return 0
        var maxWeightedSpace = 0
        var fixedSpace = 0
        var totalWeight = 0.0f
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            val weight = measurable.layoutParentData.weight
            val size = measurable.minIntrinsicHeight(width)
            if (weight == 0.0f) {
                fixedSpace += size
            } else if (weight > 0.0f) {
                totalWeight += weight
                maxWeightedSpace = Math.max(maxWeightedSpace, Math.round(size / weight))
            }
        }
        val mainAxisSpace = Math.round(maxWeightedSpace * totalWeight) + fixedSpace
        // Spacing is counted once for each of the n - 1 gaps between children.
        return (measurables.size - 1) * spacing + mainAxisSpace
    }

    /**
     * Same sum as minIntrinsicHeight, using each child's maximum intrinsic height.
     */
    override fun maxIntrinsicHeight(
        layoutDirectionOwner: LayoutDirectionOwner,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val spacing = layoutDirectionOwner.roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) return 0
        var maxWeightedSpace = 0
        var fixedSpace = 0
        var totalWeight = 0.0f
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            val weight = measurable.layoutParentData.weight
            val size = measurable.maxIntrinsicHeight(width)
            if (weight == 0.0f) {
                fixedSpace += size
            } else if (weight > 0.0f) {
                totalWeight += weight
                maxWeightedSpace = Math.max(maxWeightedSpace, Math.round(size / weight))
            }
        }
        val mainAxisSpace = Math.round(maxWeightedSpace * totalWeight) + fixedSpace
        return (measurables.size - 1) * spacing + mainAxisSpace
    }
}
