/*
 * Corner size given as a percentage of the shorter side of the size; density is ignored.
 */
package unnamed

class PercentCornerSize(val percent: Float) : FloatValueProvider {

    /**
     * Values below 0 or above 100 throw IllegalArgumentException at construction.
     */
    init {
        require(!(percent < 0.0f || percent > 100f)) {
            "The percent should be in the range of [0, 100]"
        }
    }

    override fun valueAt(
        size: Long,
        density: Density
    ): Float {
        // E.g. 25 percent of a 200 by 100 size gives 25.
        return percent / 100.0f * size.minDimension
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        if (percent.compareTo(other.percent) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
