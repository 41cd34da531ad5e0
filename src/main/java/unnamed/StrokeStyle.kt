package unnamed

/**
 * Defines how outlined visuals should be drawn.
 *
 * @param width thickness of the stroke
 * @param miter optional parameter indicating the miter factor, defaults to 4.0
 * @param cap the style to use for the endings of lines
 * @param join the style to use where one line ends and another begins
 */
class StrokeStyle(
    val width: Float,
    val miter: Float = 4.0f,
    val cap: Int = 0,
    val join: Int = 0
) : DrawStyle() {

    /**
     * All four fields must match. Cap and join compare as raw codes, so two unknown codes are
     * still told apart.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeStyle) return false
        if (width != other.width) return false
        if (miter != other.miter) return false
        if (cap != other.cap) return false
        if (join != other.join) return false
        return true
    }

    /**
     * Fields are mixed in the same order equals checks them, each step multiplying by 31.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        // the path effect is always absent
        result = 31 * result + 0
        return result
    }

    /**
     * Cap and join codes 0 to 2 print as names. Any other value prints as Unknown. Defaults print
     * as Butt and Miter with miter 4.0.
     */
    override fun toString(): String {
        return "Stroke(width=$width, miter=$miter, cap=${
        when (cap) {
            0 -> "Butt"
            1 -> "Round"
            2 -> "Square"
            else -> "Unknown"
        }
        }, join=${
        when (join) {
            0 -> "Miter"
            1 -> "Round"
            2 -> "Bevel"
            else -> "Unknown"
        }}, pathEffect=null)"
    }
}
