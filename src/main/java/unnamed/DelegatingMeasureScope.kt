/*
 * Forwards density, font scale and most unit conversions to the wrapped MeasureContext, but does
 * px/Dp conversion locally from its density and never reports lookahead. It builds measured
 * layouts in two ways: one checks the size and makes a LayoutResult owned by this scope, the other
 * passes the size to the delegate.
 */
package unnamed

class DelegatingMeasureScope(val delegate: MeasureContext, var layoutConfig: LayoutMeasurable) : no, ComposeSizeFactory {

    var isMeasureRequired: Boolean = false

    override fun isLookingAhead() = false

    override val density get() = delegate.density

    override val layoutDirection get() = delegate.layoutNode.layoutDirection

    /**
     * Multiplies by density, so 2f at density 3 gives 6f; toDp divides the same way in reverse.
     */
    override fun toPx(value: Float) = value * delegate.density

    override fun toSize(value: Long) = delegate.toSize(value)

    override fun toSp(value: Float) = delegate.toSp(value)

    override fun toDpSize(value: Long) = delegate.toDpSize(value)

    override fun toDp(value: Float) = value / delegate.density

    override fun roundSpToPx(value: Long) = delegate.roundSpToPx(value)

    override fun toDpFromSp(value: Long) = delegate.toDpFromSp(value)

    override fun toDpFromSize(value: Long) = delegate.toDpFromSize(value)

    override fun roundToPx(value: Float) = delegate.roundToPx(value)

    override fun toDpFromIntPx(value: Int) = delegate.toDpFromIntPx(value)

    override fun toDpFromPx(value: Float) = delegate.toDpFromPx(value)

    override fun fontScale() = delegate.fontScale()

    // Both dimensions must fit into 24 bits.
    override fun createSizedLayout(
        width: Int,
        height: Int,
        alignmentLines: LineMap,
        placementBlock: PlacementModifierScope.() -> Unit
    ): MeasuredLayout {
        // The -0x1000000 mask covers an Int's top 8 bits, so a negative value or one over 16777215
        // throws; for example, 16777216 sets bit 24.
        return if (width and -0x1000000 != 0 || -0x1000000 and height != 0) {
            throwIllegalState("Size($width x $height) is out of range. Each dimension must be between 0 and 16777215.")
        } else LayoutResult(width, height, alignmentLines, placementBlock, this)
    }

    /**
     * The result is built by the delegate, not by this scope.
     */
    override fun createLayoutWithAlignment(
        width: Int,
        height: Int,
        alignmentLines: LineMap,
        placementBlock: PlacementModifierScope.() -> Unit
    ) = delegate.createSizedLayout(width, height, alignmentLines, placementBlock)
}
