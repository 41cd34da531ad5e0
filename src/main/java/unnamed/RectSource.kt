/*
 * Sealed source of a bounding Rectangle with three variants: a fixed rectangle, a rounded
 * rectangle that also builds a path, and a chart path whose bounds are computed on each call.
 */
package unnamed

sealed class RectSource {
    abstract fun getRect(): Rectangle

    class FixedRectSource(val rect: Rectangle) : RectSource() {
        override fun getRect() = rect

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FixedRectSource

            if (rect != other.rect) return false

            return true
        }

        override fun hashCode(): Int {
            return rect.hashCode()
        }
    }

    class ScaledRectSource(val rect: RoundRectangle) :
        RectSource() {
        /**
         * An empty rounded rectangle leaves path null; otherwise the path holds it wound
         * counter-clockwise.
         */
        val path: ChartPath? = if (rect.isEmpty())
            null
        else
            createChartPath().apply {
                addRoundRectangle(rect, DrawPath.Direction.CounterClockwise)
            }

        /**
         * Corner radii are dropped; only the four edges are copied.
         */
        override fun getRect() = with(rect) {
            Rectangle(left, top, right, bottom)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ScaledRectSource

            if (rect != other.rect) return false

            return true
        }

        override fun hashCode(): Int {
            return rect.hashCode()
        }
    }

    /**
     * Without equals or hashCode overrides, two instances are equal only when identical.
     */
    class LayoutRectSource(val layout: ChartPath) : RectSource() {
        override fun getRect() = layout.getBounds()
    }
}
