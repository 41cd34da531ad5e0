/*
 * Presents a layout scope that takes its density and unit conversions from another
 * LayoutDirectionOwner but reports its own fixed layout direction. Every conversion and the
 * overlay check are forwarded unchanged to densityScope, so results follow whatever density and
 * font scale that scope has at call time. Only two members are answered locally:
 * getLayoutDirection, and createSizedLayout, which checks the requested size and builds a
 * FixedSizeLayoutResult.
 */
package unnamed

class DelegatingDensity(private val densityScope: LayoutDirectionOwner, layoutDirection: LayoutDirection) : ComposeSizeFactory, LayoutDirectionOwner {
    /**
     * Kept separate from densityScope so getLayoutDirection returns the direction given at
     * construction, not the wrapped scope's.
     */
    private val layoutDirection: LayoutDirection = layoutDirection

    override val density: Float
        get() = densityScope.density

    override val fontScale: Float
        get() = densityScope.fontScale

    override fun convertDpToSp(dp: Float): Float {
        return densityScope.convertDpToSp(dp)
    }

    override fun convertDpToPacked(dp: Float): Long {
        return densityScope.convertDpToPacked(dp)
    }

    override fun isOverlay(): Boolean {
        return densityScope.isOverlay()
    }

    override fun createSizedLayout(width: Int, height: Int, alignmentLines: MutableMap<Any?, Int>, placementBlock: Function1<Any?, kotlin.Unit>): MeasuredLayout {
        // Negative sizes are clamped to zero before the range check, so width -5 becomes 0 instead
        // of failing.
        val newWidth = if (width < 0) 0 else width
        val newHeight = if (height < 0) 0 else height
        // The mask tests for any bit above the low 24, which is exactly a value over 16777215. For
        // example, 16777215 passes, while 16777216 throws with this message.
        if ((newWidth and -16777216) != 0 || (newHeight and -16777216) != 0) ComposeInternals.throwIllegalState("Size($newWidth x $newHeight) is out of range. Each dimension must be between 0 and 16777215.")
        return FixedSizeLayoutResult(newWidth, newHeight, alignmentLines)
    }

    override fun convertPxIntToDp(px: Int): Float {
        return densityScope.convertPxIntToDp(px)
    }

    override fun roundPackedToPx(packed: Long): Int {
        return densityScope.roundPackedToPx(packed)
    }

    override fun convertSpToPacked(sp: Float): Long {
        return densityScope.convertSpToPacked(sp)
    }

    override fun convertPackedDpSize(packed: Long): Long {
        return densityScope.convertPackedDpSize(packed)
    }

    override fun roundDpToPx(dp: Float): Int {
        return densityScope.roundDpToPx(dp)
    }

    override fun convertSizeToPacked(size: Long): Long {
        return densityScope.convertSizeToPacked(size)
    }

    override fun convertPackedToSp(packed: Long): Float {
        return densityScope.convertPackedToSp(packed)
    }

    /**
     * Answered from the stored value; this is the only override besides createSizedLayout that
     * does not call densityScope.
     */
    override fun getLayoutDirection(): LayoutDirection {
        return layoutDirection
    }

    override fun convertDpToPx(dp: Float): Float {
        return densityScope.convertDpToPx(dp)
    }

    override fun convertPackedSpToPx(packed: Long): Float {
        return densityScope.convertPackedSpToPx(packed)
    }
}
