/*
 * Wraps an intrinsic measurable so that measuring it yields a fixed-size placeable derived from
 * its intrinsic sizes, while intrinsic queries and parent data pass straight to the delegate. kind
 * picks between two parallel enum families and the matching placeable class, and both branches
 * compute the same sizes. dimension picks which axis comes from the intrinsic query, and
 * heightMode picks min or max.
 */
package unnamed

public class IntrinsicSizeWrapper(
    public val delegate: IntrinsicMeasurable,
    public val heightMode: Enum<*>,
    public val dimension: Enum<*>,
    public val kind: Int
) : Measurable {

    /**
     * Both kinds delegate identically, and so do the other intrinsic methods and parentData.
     */
    override fun minIntrinsicWidth(height: Int): Int =
        when (kind) {
            0 -> delegate.minIntrinsicWidth(height)
            else -> delegate.minIntrinsicWidth(height)
        }

    override fun maxIntrinsicWidth(height: Int): Int =
        when (kind) {
            0 -> delegate.maxIntrinsicWidth(height)
            else -> delegate.maxIntrinsicWidth(height)
        }

    override fun measure(constraints: Long): Placeable =
        when (kind) {
            0 -> {
                val widthKind = IntrinsicWidthHeight.Width
                val measuredDimension = dimension as IntrinsicWidthHeight
                // Used for the cross axis when the constraints leave it unbounded.
                val unbounded = 32767
                val minMax = heightMode as IntrinsicMinMax
                val measurable = delegate
                val placeable: FixedSizePlaceable
                // Width is asked at the constraint max height; for example, max height 200 in Max
                // mode gives width = delegate.maxIntrinsicWidth(200).
                if (measuredDimension == widthKind) {
                    val width = if (minMax == IntrinsicMinMax.Max) measurable.maxIntrinsicWidth(LongSplitter.maxHeight(constraints)) else measurable.minIntrinsicWidth(LongSplitter.maxHeight(constraints))
                    // A bounded height keeps the constraint max, so the example above yields
                    // FixedSizePlaceable(width, 200); an unbounded height yields 32767 instead.
                    val height = if (LongSplitter.hasBoundedHeight(constraints)) LongSplitter.maxHeight(constraints) else unbounded
                    placeable = FixedSizePlaceable(width, height)
                } else {
                    // Mirrors the width case, querying intrinsic height at the constraint max
                    // width.
                    val height = if (minMax == IntrinsicMinMax.Max) measurable.maxIntrinsicHeight(LongSplitter.maxWidth(constraints)) else measurable.minIntrinsicHeight(LongSplitter.maxWidth(constraints))
                    val width = if (LongSplitter.hasBoundedWidth(constraints)) LongSplitter.maxWidth(constraints) else unbounded
                    placeable = FixedSizePlaceable(width, height)
                }
                placeable
            }

            else -> {
                // Same computation as kind 0, with the second enum family and FixedSizePlaceable2;
                // dimension and heightMode must be of those types or the casts fail.
                val widthKind = IntrinsicWidthHeight2.Width
                val measuredDimension = dimension as IntrinsicWidthHeight2
                val unbounded = 32767
                val minMax = heightMode as IntrinsicMinMax2
                val measurable = delegate
                val placeable: FixedSizePlaceable2
                if (measuredDimension == widthKind) {
                    val width = if (minMax == IntrinsicMinMax2.Max) measurable.maxIntrinsicWidth(LongSplitter.maxHeight(constraints)) else measurable.minIntrinsicWidth(LongSplitter.maxHeight(constraints))
                    val height = if (LongSplitter.hasBoundedHeight(constraints)) LongSplitter.maxHeight(constraints) else unbounded
                    placeable = FixedSizePlaceable2(width, height)
                } else {
                    val height = if (minMax == IntrinsicMinMax2.Max) measurable.maxIntrinsicHeight(LongSplitter.maxWidth(constraints)) else measurable.minIntrinsicHeight(LongSplitter.maxWidth(constraints))
                    val width = if (LongSplitter.hasBoundedWidth(constraints)) LongSplitter.maxWidth(constraints) else unbounded
                    placeable = FixedSizePlaceable2(width, height)
                }
                placeable
            }
        }

    override fun minIntrinsicHeight(width: Int): Int =
        when (kind) {
            0 -> delegate.minIntrinsicHeight(width)
            else -> delegate.minIntrinsicHeight(width)
        }

    override val parentData: Any?
        get() = when (kind) {
            0 -> delegate.parentData
            else -> delegate.parentData
        }

    override fun maxIntrinsicHeight(width: Int): Int =
        when (kind) {
            0 -> delegate.maxIntrinsicHeight(width)
            else -> delegate.maxIntrinsicHeight(width)
        }
}
