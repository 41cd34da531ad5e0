package unnamed

/**
 * Cross axis alignment of a child: computes the child's offset on the cross axis.
 */
abstract class CrossAxisAlignment {
    /**
     * Returns the offset for an element. [crossAxisSize] is the available size on the
     * cross axis.
     */
    abstract fun calculatePosition(
        crossAxisSize: Int,
        layoutDirection: LayoutDir,
        placeable: LayoutPlaceable,
        crossAxisLayoutSize: Int,
    ): Int

    /**
     * Returns the alignment line value for children aligned by an alignment line, null otherwise.
     */
    open fun getAlignmentLine(placeable: LayoutPlaceable): Int? {
        return null
    }

    /**
     * Places children such that their center is in the middle of the cross axis.
     */
    object Center : CrossAxisAlignment() {
        override fun calculatePosition(
            crossAxisSize: Int,
            layoutDirection: LayoutDir,
            placeable: LayoutPlaceable,
            crossAxisLayoutSize: Int,
        ): Int {
            // Only the available size is used, not the child's size. Integer division rounds down:
            // 100 gives 50 and 101 also gives 50.
            return crossAxisSize / 2
        }
    }

    /**
     * Places children at the start of the cross axis.
     */
    object Start : CrossAxisAlignment() {
        /**
         * In Rtl the start is the far edge, so the result is the full crossAxisSize instead of 0.
         */
        override fun calculatePosition(
            crossAxisSize: Int,
            layoutDirection: LayoutDir,
            placeable: LayoutPlaceable,
            crossAxisLayoutSize: Int,
        ): Int = if (layoutDirection == LayoutDir.Ltr) 0 else crossAxisSize
    }

    /**
     * Places children at the end of the cross axis.
     */
    object End : CrossAxisAlignment() {
        /**
         * This is the mirror of Start: the full size in Ltr and 0 in Rtl.
         */
        override fun calculatePosition(
            crossAxisSize: Int,
            layoutDirection: LayoutDir,
            placeable: LayoutPlaceable,
            crossAxisLayoutSize: Int,
        ): Int = if (layoutDirection == LayoutDir.Ltr) crossAxisSize else 0
    }

    /**
     * Aligns children by an alignment line.
     */
    class AlignmentLine(val alignmentLine: androidx.compose.foundation.layout.b.a) :
        CrossAxisAlignment() {
        override fun calculatePosition(
            crossAxisSize: Int,
            layoutDirection: LayoutDir,
            placeable: LayoutPlaceable,
            crossAxisLayoutSize: Int,
        ): Int {
            val line = placeable.get(alignmentLine.a)
            // Int.MIN_VALUE marks a missing alignment line
            return if (line != Int.MIN_VALUE) {
                // Example: crossAxisLayoutSize 40 with the line at 30 gives position 10. In Rtl
                // with crossAxisSize 100, the result is 90.
                val position = crossAxisLayoutSize - line
                if (layoutDirection == LayoutDir.Rtl) {
                    crossAxisSize - position
                } else {
                    position
                }
            } else {
                // A child without the line is placed at 0 in either direction.
                0
            }
        }

        /**
         * Returns whatever the placeable reports, with no Int.MIN_VALUE check.
         */
        override fun getAlignmentLine(placeable: LayoutPlaceable): Int? =
            placeable.get(alignmentLine.a)
    }

    class HorizontalCrossAxisAlignment(
        val horizontal: HorizontalAligners.Bias,
    ) : CrossAxisAlignment() {
        /**
         * The child's extent is passed as 0, so the bias is applied to crossAxisSize alone, taking
         * the layout direction into account.
         */
        override fun calculatePosition(
            crossAxisSize: Int,
            layoutDirection: LayoutDir,
            placeable: LayoutPlaceable,
            crossAxisLayoutSize: Int,
        ): Int = horizontal.align(0, crossAxisSize, layoutDirection)

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is HorizontalCrossAxisAlignment) {
                return false
            }
            return horizontal == other.horizontal
        }

        /**
         * The hash is derived from the bias value only.
         */
        override fun hashCode(): Int = horizontal.bias.hashCode()

        override fun toString(): String = "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
    }

    class VerticalCrossAxisAlignment(
        val vertical: VerticalAligners.Aligner,
    ) : CrossAxisAlignment() {
        /**
         * Vertical alignment ignores the layout direction.
         */
        override fun calculatePosition(
            crossAxisSize: Int,
            layoutDirection: LayoutDir,
            placeable: LayoutPlaceable,
            crossAxisLayoutSize: Int,
        ): Int = vertical.align(0, crossAxisSize)

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is VerticalCrossAxisAlignment) {
                return false
            }
            return vertical == other.vertical
        }

        override fun hashCode(): Int = vertical.hashCode()

        override fun toString(): String = "VerticalCrossAxisAlignment(vertical=$vertical)"
    }
}
