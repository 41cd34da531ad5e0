package unnamed

/**
 * 1D [AnimationVector] implementation for [Float] values.
 */
class AnimationVector1D : AnimationVector {
    @JvmField
    internal var value: Float

    override val size: Int = 1

    constructor(initialValue: Float) : super() {
        value = initialValue
    }

    /**
     *  1D AnimationVector can only have an index of 0, any other values return a default value of zero.
     */
    override fun get(index: Int): Float {
        return if (index == 0) value else 0f
    }

    /**
     * Returns a fresh vector set to zero, not a copy of the current value.
     */
    override fun newVector(): AnimationVector1D = AnimationVector1D(0f)

    override fun reset() {
        value = 0f
    }

    /**
     * Writes to any index other than 0 are ignored, matching get, which returns 0 there.
     */
    override fun set(index: Int, value: Float) {
        if (index == 0) {
            this.value = value
        }
    }

    override fun equals(other: Any?): Boolean =
        other is AnimationVector1D && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "AnimationVector1D: value = $value"
}
