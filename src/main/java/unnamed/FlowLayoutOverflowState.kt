/*
 * Stores a flow layout's overflow mode together with the measured sizes of up to two indicator
 * items, and picks which size applies to a given line. measure fills the first and second slots
 * from the incoming constraints, and indicatorFor later reads those slots, so it returns null
 * until measure has stored a size. The first slot serves the expanded state and the second serves
 * the collapse case. Equality and hashing use only the three constructor values, so two states
 * with different measurements compare equal.
 */
package unnamed

class FlowLayoutOverflowState(
    val type: OverflowConfig.Type,
    val minLinesToShowCollapse: Int,
    val minCrossAxisSizeToShowCollapse: Int
) {
    var firstPlaceable: PlacedMeasurable? = null
    var firstMeasurable: MeasuredEntry? = null
    var secondPlaceable: PlacedMeasurable? = null
    var secondMeasurable: MeasuredEntry? = null
    var firstSize: PackedIntPair? = null
    var secondSize: PackedIntPair? = null
    
    /**
     * Visible and Clip give no indicator, and ExpandIndicator gives the first size only when
     * expanded. ExpandOrCollapseIndicator also gives the second size when collapsed and both
     * thresholds are met: with minLinesToShowCollapse 3, index 2 passes because 2 + 1 >= 3, but
     * index 1 does not.
     */
    fun indicatorFor(index: Int, crossIndex: Int, expanded: Boolean): PackedIntPair? {
        var indicatorView: Any? = null
        when (this.type) {
            OverflowConfig.Type.Visible,
            OverflowConfig.Type.Clip -> {}
            OverflowConfig.Type.ExpandIndicator -> {
                if (expanded) {
                    indicatorView = firstSize
                }
            }
            OverflowConfig.Type.ExpandOrCollapseIndicator -> {
                if (expanded) {
                    indicatorView = firstSize
                } else if (index + 1 >= minLinesToShowCollapse && crossIndex >= minCrossAxisSizeToShowCollapse) {
                    indicatorView = secondSize
                }
            }
            else -> throw IllegalStateError(0)
        }
        return indicatorView as PackedIntPair?
    }
    
    /**
     * Each non-null item gets its main-axis size under the constraints' maximum width, then its
     * cross-axis size for that main size, and the two are packed into one pair. A null item leaves
     * its earlier slot unchanged. The placeable is kept only when the item is a PlacedMeasurable;
     * otherwise it is set to null.
     */
    fun measure(first: MeasurableItem?, second: MeasurableItem?, constraints: Long) {
        val axisConstraints = OrientedConstraints.of(constraints, LayoutAxis.Horizontal)
        if (first != null) {
            val maxSize = LongSplitter.maxWidth(axisConstraints)
            val crossAlignmentIndicator = OverflowDefaults.crossAxisAlignment
            val sizeIndicator = first.mainAxisSize(maxSize)
            val size = PackedIntPair.pack(sizeIndicator, first.crossAxisSize(sizeIndicator))
            firstSize = PackedIntPair(size)
            firstPlaceable = first as? PlacedMeasurable
            firstMeasurable = null
        }
        if (second != null) {
            val maxSize = LongSplitter.maxWidth(axisConstraints)
            val crossAlignmentIndicator = OverflowDefaults.crossAxisAlignment
            val sizeIndicator = second.mainAxisSize(maxSize)
            val size = PackedIntPair.pack(sizeIndicator, second.crossAxisSize(sizeIndicator))
            secondSize = PackedIntPair(size)
            secondPlaceable = second as? PlacedMeasurable
            secondMeasurable = null
        }
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowLayoutOverflowState) return false
        if (type != other.type) return false
        if (minLinesToShowCollapse != other.minLinesToShowCollapse) return false
        if (minCrossAxisSizeToShowCollapse != other.minCrossAxisSizeToShowCollapse) return false
        return true
    }
    
    override fun hashCode(): Int {
        val initial = type.hashCode() * 31
        val withLines = HashCombinerRef.combine(minLinesToShowCollapse, initial, 31)
        return minCrossAxisSizeToShowCollapse.hashCode() + withLines
    }
    
    override fun toString(): String {
        return "FlowLayoutOverflowState(type=$type, minLinesToShowCollapse=$minLinesToShowCollapse, minCrossAxisSizeToShowCollapse=$minCrossAxisSizeToShowCollapse)"
    }
}
