/*
 * Makes a child's height follow its intrinsic height: Min mode uses the minimum intrinsic height,
 * and any other mode, null included, uses the maximum. Both intrinsic height queries return that
 * same chosen value, and fillBounds goes straight to enforcesIncoming.
 */
package unnamed

class IntrinsicSizeModifier : IntrinsicNode() {
    @JvmField
    var sizeMode: IntrinsicMode? = null
    @JvmField
    var fillBounds: Boolean = false

    override fun minIntrinsicHeight(scope: IntrinsicScope, measurable: IntrinsicSource, width: Int): Int {
        return if (sizeMode == IntrinsicMode.Min) {
            measurable.minIntrinsicHeight(width)
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }


    override fun maxIntrinsicHeight(scope: IntrinsicScope, measurable: IntrinsicSource, width: Int): Int {
        return if (sizeMode == IntrinsicMode.Min) {
            measurable.minIntrinsicHeight(width)
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }


    override fun contentConstraints(measurable: MeasurableItem, constraints: Long): Long {
        // Height is measured at the incoming maximum width and clamped to zero or more, then fixed
        // as both the minimum and the maximum height, while width stays open from 0 to
        // Integer.MAX_VALUE. An intrinsic height of 40 gives exactly 40.
        val height = (if (sizeMode == IntrinsicMode.Min) measurable.minIntrinsicHeight(ConstraintValues.maxWidth(constraints)) else measurable.maxIntrinsicHeight(ConstraintValues.maxWidth(constraints))).coerceAtLeast(0)
        if (height < 0) {
            InlineErrors.illegalArgument("height($height) must be >= 0")
        }
        return ConstraintFactory.of(0, Integer.MAX_VALUE, height, height)
    }

    override fun enforcesIncoming() = fillBounds
}
