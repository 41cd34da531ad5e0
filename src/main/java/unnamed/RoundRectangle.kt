/*
 * Holds a rectangle's edges as floats and each corner's radius as a packed Long read through
 * CornerRadii, with width and height derived from the edges. Its toString picks the shortest
 * description the radii allow.
 */
package unnamed

data class RoundRectangle
    constructor(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float,
        val topLeftRadius: Long,
        val topRightRadius: Long,
        val bottomRightRadius: Long,
        val bottomLeftRadius: Long,
    ) {
        // Becomes negative when bottom lies above top, because nothing here enforces an order on
        // the edges.
        val height: Float
            get() = bottom - top

        val width: Float
            get() = right - left

        override fun toString(): String {
            val rect = formatFloat(left) + ", " + formatFloat(top) + ", " + formatFloat(right) + ", " +
                formatFloat(bottom)
            // Only when all four packed corner values are equal does the text collapse to one
            // radius; otherwise each corner is described on its own.
            if (topLeftRadius == topRightRadius &&
                topRightRadius == bottomRightRadius &&
                bottomRightRadius == bottomLeftRadius
            ) {
                // For example, a corner with x 4 and y 4 prints a single radius, while x 4 and y 6
                // prints x and y separately.
                if (CornerRadii.x(topLeftRadius) == CornerRadii.y(topLeftRadius)) {
                    return "RoundRect(rect=$rect, radius=${formatFloat(CornerRadii.x(topLeftRadius))})"
                }
                return "RoundRect(rect=$rect, x=${formatFloat(CornerRadii.x(topLeftRadius))}, " +
                    "y=${formatFloat(CornerRadii.y(topLeftRadius))})"
            }
            return "RoundRect(rect=$rect, topLeft=${CornerRadii.describe(topLeftRadius)}, " +
                "topRight=${CornerRadii.describe(topRightRadius)}, " +
                "bottomRight=${CornerRadii.describe(bottomRightRadius)}, " +
                "bottomLeft=${CornerRadii.describe(bottomLeftRadius)})"
        }

        companion object {
            init {
                // Runs once, when the companion is first initialised, and passes the zero radius's
                // x and y to cornerRadiusOf without keeping the result.
                val zero = CornerRadii.ZERO
                cornerRadiusOf(CornerRadii.x(zero), CornerRadii.y(zero))
            }
        }
    }
