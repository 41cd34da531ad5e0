/*
 * Turns an intrinsic measurement into a fixed-size layout. Along the chosen axis, the size comes
 * from the measurer's min or max intrinsic query. The other axis takes the maximum from the
 * constraints. Intrinsic queries and parent data go straight to the measurer.
 */
package unnamed

class MeasurePolicyWrapper(
    val measurer: IntrinsicMeasurer,
    val sizeMode: IntrinsicBound,
    val orientation: IntrinsicAxis
): MeasurableLayout {
    override fun minIntrinsicWidth(height: Int)  = measurer.minIntrinsicWidth(height)

    override fun maxIntrinsicWidth(height: Int)  = measurer.maxIntrinsicWidth(height)

    override fun maxIntrinsicHeight(width: Int)  = measurer.maxIntrinsicHeight(width)

    override fun minIntrinsicHeight(width: Int)  = measurer.minIntrinsicHeight(width)

    override val parentData: Any?
        get() = measurer.parentData
    
    // 32767 stands in for a dimension the constraints leave unbounded
    override fun measure(constraints: Long): MeasuredLayout {
        return if (orientation == IntrinsicAxis.Width) {
            // Any size mode other than Max falls to the min query.
            val width = if (sizeMode == IntrinsicBound.Max) {
                measurer.maxIntrinsicWidth(PackedConstraints.maxHeight(constraints))
            } else {
                measurer.minIntrinsicWidth(PackedConstraints.maxHeight(constraints))
            }
            // The height is not measured but copied from the constraints. For example, a bounded
            // max height of 200 gives a node of the intrinsic width by 200.
            FixedSizeNode(width, if (PackedConstraints.hasBoundedHeight(constraints)) PackedConstraints.maxHeight(constraints) else 32767)
        } else {
            val height = if (sizeMode == IntrinsicBound.Max) {
                measurer.maxIntrinsicHeight(PackedConstraints.maxWidth(constraints))
            } else {
                measurer.minIntrinsicHeight(PackedConstraints.maxWidth(constraints))
            }
            FixedSizeNode(if (PackedConstraints.hasBoundedWidth(constraints)) PackedConstraints.maxWidth(constraints) else 32767, height)
        }
    }
}
